/*
 * Shows the claim-account welcome screen in Compose and reports the user's choice to the parent
 * through two parcelable outputs. CloseClicked comes from the top bar's end action or from system
 * back, and ContinueClicked comes from the primary button. Title and description text are built
 * from string resources with the product brand filled in. The configured brand decides both the
 * description and whether the extra notice text is shown. The fragment takes no input.
 */
package com.alleria.onboarding.claimaccount.impl.welcome

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.claimaccount.impl.R
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput.CloseClicked
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput.ContinueClicked
import app.theme.CardType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import app.ui5.AlreadyActiveScreen as ClaimExistingAccountScreen

@AndroidEntryPoint
class ClaimAccountWelcomeFragment : Hilt_ClaimAccountWelcomeFragment<NoInput, ClaimAccountWelcomeOutput>(CLAIM_ACCOUNT_WELCOME_KEY) {
    companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        const val CLAIM_ACCOUNT_WELCOME_KEY = "claim_account_welcome_key"

        /**
         * Each output is a parcelized data object, so the parent receives a singleton it can match
         * on.
         */
        sealed interface ClaimAccountWelcomeOutput : app.dialog.state.ParcelableEvent {
            @Parcelize
            data object CloseClicked : ClaimAccountWelcomeOutput

            @Parcelize
            data object ContinueClicked : ClaimAccountWelcomeOutput
        }
    }

    @Composable
    override fun ScreenContent() {
        val appConfig = appConfiguration
        // BranchCard gets the already-active section title as its description. Every other brand
        // gets the welcome message with the brand and the standard account type.
        ClaimExistingAccountScreen(
            title = getString(R.string.cash_account, getString(R.string.product_brand)),
            description = if (appConfig.brand == CardType.BranchCard) getString(
                R.string.already_active_account_section_title,
                getString(R.string.product_brand)
            ) else getString(
                R.string.claim_new_account_welcome_message,
                getString(R.string.product_brand),
                getString(R.string.standard_account_type)
            ),
            content = remember(this) {
                {
                    // The content lambda is remembered with the fragment as its key, so
                    // recomposition keeps the same lambda while the fragment instance stays the
                    // same.
                    setTopBar(endAction = { sendOutput(CloseClicked) })
                    headerIcon = R.drawable.ic_cash_account
                    // Only brands other than BranchCard show the notice, which is built from the
                    // agencies string and the brand.
                    if (appConfiguration.brand != CardType.BranchCard) setInputText(
                        getString(R.string.claim_account_welcome_notice, getString(R.string.agencies), getString(R.string.product_brand)), true
                    )
                    setPrimaryButton(getString(R.string.btn_claim_account)) { sendOutput(ContinueClicked) }
                }
            }
        )
    }

    /**
     * System back ends the screen the same way as the close action.
     */
    override fun onSystemBackClick() {
        sendOutput(CloseClicked)
    }
}
