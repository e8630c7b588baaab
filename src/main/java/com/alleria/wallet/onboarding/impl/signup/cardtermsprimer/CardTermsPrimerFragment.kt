/*
 * Shows the card terms primer by building a view state from the input's account kind and business
 * flag: a title, an ordered list of product options, and whether to add wallet disclosures. That
 * state goes to CheckoutScreen. Its close and continue callbacks send CloseClicked and
 * ContinueClicked outputs, and link taps open the URL through the injected browser launcher. A
 * system back press produces no output on this screen.
 */
package com.alleria.wallet.onboarding.impl.signup.cardtermsprimer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.benefit.option.AccountNumbersAccess
import app.benefit.option.ExpenseTracking
import app.benefit.option.McDebitCard
import app.benefit.option.McSavingsAndRewards
import benefits.PersonalAccountOption
import app.benefit.option.PrioritySupport
import app.benefit.option.ProductOptionBase
import app.benefit.option.SavingsGoal2
import app.benefit.option.TransferFunds
import app.benefit.option.UpgradeToPremier
import app.browser.launcher.BrowserLauncher
import cardterms.CardTermsPrimerViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import ui.CheckoutScreen
import app.wallet4.AccountKind

@AndroidEntryPoint
class CardTermsPrimerFragment : Hilt_CardTermsPrimerFragment<CardTermsPrimerInput, CardTermsPrimerOutput>(
    CARD_TERMS_PRIMER_KEY
) {

    @Composable
    override fun ScreenContent() {
        // Built once and kept across recompositions; remember has no keys, so a change in input
        // would not rebuild it.
        val viewState = remember {
            // Branches are tried in order, and only the first one checks isBusiness. For example,
            // isBusiness = false with STANDARD skips the first branch and falls to else, while
            // isBusiness = true with MINOR still takes the MINOR branch.
            when {
                input.isBusiness && input.walletAccountType == AccountKind.STANDARD -> {
                    val rateAndFeesOption = McSavingsAndRewards(2131231116, 2131952775, 2131952774)
                    val prioritySupportOption = PrioritySupport(2131231040, 2131953141)

                    // This is the only branch that sets addWalletDisclosures to true, and the only
                    // one whose list has four options instead of three.
                    CardTermsPrimerViewState(
                        titleRes = 2131951972,
                        optionList = listOf<ProductOptionBase>(
                            AccountNumbersAccess(),
                            rateAndFeesOption,
                            prioritySupportOption,
                            ExpenseTracking(),
                        ).toImmutableList(),
                        showBack = input.showBack,
                        showClose = input.showClose,
                        addWalletDisclosures = true,
                    )
                }
                // MINOR and PAYCARD build three options with the same first two; they differ only
                // in titleRes and the argument to UpgradeToPremier.
                input.walletAccountType == AccountKind.MINOR -> {
                    CardTermsPrimerViewState(
                        titleRes = 2131951974,
                        optionList = listOf<ProductOptionBase>(
                            McDebitCard(2131952771, 2131231028),
                            SavingsGoal2.DEFAULT,
                            UpgradeToPremier(2131953511),
                        ).toImmutableList(),
                        showBack = input.showBack,
                        showClose = input.showClose,
                        addWalletDisclosures = false,
                    )
                }
                input.walletAccountType == AccountKind.PAYCARD -> {
                    CardTermsPrimerViewState(
                        titleRes = 2131951973,
                        optionList = listOf<ProductOptionBase>(
                            McDebitCard(2131952771, 2131231028),
                            SavingsGoal2.DEFAULT,
                            UpgradeToPremier(2131953510),
                        ).toImmutableList(),
                        showBack = input.showBack,
                        showClose = input.showClose,
                        addWalletDisclosures = false,
                    )
                }
                else -> CardTermsPrimerViewState(
                    titleRes = 2131951975,
                    optionList = listOf<ProductOptionBase>(
                        McDebitCard(2131952771, 2131231028),
                        PersonalAccountOption(),
                        TransferFunds.DEFAULT,
                    ).toImmutableList(),
                    showBack = input.showBack,
                    showClose = input.showClose,
                    addWalletDisclosures = false,
                )
            }
        }

        // Each callback only emits an output or opens a link; navigation after close or continue
        // is left to whoever receives the output.
        CheckoutScreen(
            viewState = viewState,
            onCloseClick = { sendOutput(CardTermsPrimerOutput.CloseClicked) },
            onLinkClick = { intentLauncher.openUrl(requireActivity(), it, false) },
            onContinueClick = { sendOutput(CardTermsPrimerOutput.ContinueClicked) },
        )
    }

    /**
     * The empty body means a system back press sends no output here, unlike
     * BusinessTypeSelectionFragment, which sends BackClicked.
     */
    override fun onSystemBackClick() {}

    /**
     * Filled by Hilt field injection and read only inside the link callback, which runs after
     * injection.
     */
    @Inject
    lateinit var intentLauncher: BrowserLauncher

    companion object {
        const val CARD_TERMS_PRIMER_KEY = "card_terms_primer_key"
    }
}
