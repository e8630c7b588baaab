/*
 * Builds a fixed view state for an account feature-list landing screen from the fragment input and
 * the app brand, then renders it with a continue action and in-app link opening. The subtitle
 * depends on the upgrade flag and the brand. The feature config is chosen by pro-card brand first,
 * then by account kind, then by the business flag. An optional marketplace entry is dropped from
 * lists when not wanted. Continue sends a ContinueClicked output, and the system back press does
 * nothing.
 */
package com.alleria.wallet.onboarding.impl.signup.accountfeaturelist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListInput
import com.alleria.wallet.onboarding.api.signup.accountfeaturelist.AccountFeatureListOutput
import com.alleria.wallet.onboarding.impl.R
import dagger.hilt.android.AndroidEntryPoint
import features.AccountFeatureConfig
import features.AccountFeatureListViewState
import app.benefit.option.AccountNumbersAccess
import app.benefit.option.GalveMex
import app.benefit.option.CashbackRewards
import app.benefit.option.ContactlessPayments
import app.benefit.option.EvCashBack
import app.benefit.option.ExpenseTracking
import app.benefit.option.FreeAtmOptions
import app.benefit.option.GasCashBack
import app.benefit.option.McDebitCard
import app.benefit.option.PayBills
import app.benefit.option.PrioritySupport
import app.benefit.option.SavingsGoal2
import app.benefit.option.TransferFunds
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import app.browser.launcher.BrowserLauncher
import app.theme.CardType
import theme2.AppThemeProvider
import app.ui5.LandingScreens
import kotlinx.collections.immutable.toImmutableList
import app.wallet4.AccountKind

@AndroidEntryPoint
class AccountFeatureListFragment :
    Hilt_AccountFeatureListFragment<AccountFeatureListInput, AccountFeatureListOutput>(
        ACCOUNT_FEATURE_LIST_KEY,
    ) {

    /**
     * Set to false together with the empty onSystemBackClick below, so this screen adds no back
     * behaviour of its own.
     */
    override val handlesSystemBackClick = false

    /**
     * Injected by field, so it must be set before a link is clicked; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var intentLauncher: BrowserLauncher

    @Composable
    override fun ScreenContent() {
        // remember has no keys, so strings, brand and config are resolved once per composition
        // lifetime. Later changes to input or configuration do not rebuild the state until the
        // composable leaves and re-enters composition.
        val viewState = remember {
            val input = input
            val context = requireContext()
            // Requires appConfiguration to be an AppThemeProvider; any other type throws
            // ClassCastException here.
            val brand = (appConfiguration as AppThemeProvider).brand

            // For example, an upgrade on BranchCard gets upgrade_to_product, while an upgrade on
            // any other brand, UberProCard included, gets the rewards wording with two arguments.
            val subtitle = when {
                input.isUpgrade -> when (brand) {
                    CardType.BranchCard -> context.getString(R.string.upgrade_to_product, context.getString(R.string.product_name))
                    else -> context.getString(R.string.upgrade_to_product_with_rewards, context.getString(R.string.product_rewards_name), context.getString(R.string.product_name))
                }

                else -> when (brand) {
                    CardType.BranchCard -> context.getString(R.string.use_product_to_build_personal_wealth, context.getString(R.string.product_name))
                    // Only this non-upgrade branch names the money market account and the pro card
                    // name; the default branch passes product_rewards_name twice to fill four
                    // placeholders.
                    CardType.UberProCard -> context.getString(R.string.use_product_with_account, context.getString(R.string.product_money_market_account), context.getString(R.string.product_pro_card_name))
                    else -> context.getString(
                        R.string.use_product_instead_of_traditional_accounts,
                        context.getString(R.string.product_rewards_name),
                        context.getString(R.string.product_name),
                        context.getString(R.string.product_money_market_account),
                        context.getString(R.string.product_rewards_name),
                    )
                }
            }

            val isProCard = brand == CardType.UberProCard

            // Example: isUpgrade false on BranchCard gives true; an upgrade or the UberProCard
            // brand gives false.
            val showCompareAccountTypes = !(input.isUpgrade || isProCard)

            // The pro-card brand wins over every input field, so its list ignores showGalveMex,
            // walletAccountType and isBusiness.
            val config = when {
                isProCard -> AccountFeatureConfig(
                    headerRes = R.drawable.group3_pro_card,
                    titleRes = R.string.pro_card_name,
                    featuresList =
                        persistentListOf(
                            McDebitCard(R.string.atm_benefits_of_mcdebit_card, R.drawable.ic_mastercard_debit),
                            ContactlessPayments(R.string.pay_where_mastercard_is_accepted),
                            GasCashBack.DEFAULT,
                            EvCashBack.DEFAULT,
                            PrioritySupport(R.drawable.ic_gold_profile, R.string.pro_priority_support_subtitle),
                            ExpenseTracking(),
                            PayBills(R.string.paycard_benefit_pay_bills_subtitle),
                            SavingsGoal2.DEFAULT,
                        ),
                )

                else -> {
                    val freeAtm = FreeAtmOptions.DEFAULT
                    // takeIf yields null when showGalveMex is false, and listOfNotNull then drops
                    // it. A PAYCARD list has four entries with the marketplace and three without.
                    val marketplace = GalveMex.DEFAULT.takeIf { input.showGalveMex }
                    val accountType = input.walletAccountType
                    // Account kind is checked before isBusiness, so a PAYCARD or MINOR input with
                    // isBusiness true still gets the paycard or savings list.
                    when {
                        accountType == AccountKind.PAYCARD -> AccountFeatureConfig(
                            titleRes = R.string.paycard_name,
                            featuresList =
                                listOfNotNull(
                                    CashbackRewards(),
                                    marketplace, // Marketplace
                                    freeAtm,
                                    ContactlessPayments(),
                                ).toImmutableList(),
                        )
                        // Same features, in the same order, as PAYCARD; only the title differs.
                        accountType == AccountKind.MINOR -> AccountFeatureConfig(
                            titleRes = R.string.savings_account_name,
                            featuresList =
                                listOfNotNull(
                                    CashbackRewards(),
                                    marketplace,
                                    freeAtm,
                                    ContactlessPayments(),
                                ).toImmutableList(),
                        )
                        // Eight entries with the marketplace and seven without; it is the only
                        // list that starts with AccountNumbersAccess.
                        input.isBusiness -> AccountFeatureConfig(
                            titleRes = R.string.business_checking_account_name,
                            featuresList =
                                listOfNotNull(
                                    AccountNumbersAccess(),
                                    McDebitCard(R.string.business_spend_money_with_mcdebit, R.drawable.ic_business_mastercard_debit),
                                    SavingsGoal2.DEFAULT,
                                    PayBills(R.string.paycard_benefit_pay_bills_subtitle),
                                    TransferFunds.DEFAULT,
                                    marketplace,
                                    freeAtm,
                                    ContactlessPayments(),
                                ).toImmutableList(),
                        )
                        else -> AccountFeatureConfig(
                            titleRes = R.string.brands_account_name,
                            featuresList =
                                listOfNotNull(
                                    CashbackRewards(),
                                    SavingsGoal2.DEFAULT,
                                    PayBills(R.string.working_w_global_payment),
                                    marketplace,
                                    freeAtm,
                                    ContactlessPayments(),
                                ).toImmutableList(),
                        )
                    }
                }
            }

            // The title wraps config.titleRes in introducing_x, so it follows the chosen branch.
            // The primary button text is the same for every brand and input.
            AccountFeatureListViewState(
                title = context.getString(R.string.introducing_x, context.getString(config.titleRes)),
                subtitle = subtitle,
                primaryButton = context.getString(R.string.more_about_x, context.getString(R.string.product_rewards_name), context.getString(R.string.product_account_name)),
                config = config,
                showCompareAccountTypes = showCompareAccountTypes,
            )
        }

        // onLinkClick calls requireActivity, which throws if the fragment is no longer attached
        // when a link is tapped.
        LandingScreens.ContinueScreen(
            viewState = viewState,
            onContinueClicked = {
                sendOutput(AccountFeatureListOutput.ContinueClicked)
            },
            onLinkClick = { url ->
                intentLauncher.openUrl(requireActivity(), url, skipCustomTabs = false)
            },
        )
    }

    override fun onSystemBackClick() {}

    companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        const val ACCOUNT_FEATURE_LIST_KEY = "account_feature_list_key"
    }
}
