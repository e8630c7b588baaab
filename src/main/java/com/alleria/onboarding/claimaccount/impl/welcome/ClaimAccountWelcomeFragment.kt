package com.alleria.onboarding.claimaccount.impl.welcome

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.claimaccount.impl.R
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput.CloseClicked
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput.ContinueClicked
import config.AppBrand
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.parcelize.Parcelize
import ui.ClaimExistingAccountScreen
import util.getFormattedString
import util.getStringResource

@AndroidEntryPoint
class ClaimAccountWelcomeFragment : Hilt_ClaimAccountWelcomeFragment<NoInput, ClaimAccountWelcomeOutput>(CLAIM_ACCOUNT_WELCOME_KEY) {
    companion object {
        /**
         * This key is passed to the base fragment and identifies this screen's output to the host.
         */
        const val CLAIM_ACCOUNT_WELCOME_KEY = "claim_account_welcome_key"

        sealed interface ClaimAccountWelcomeOutput : app.dialog.state.ParcelableEvent {
            @Parcelize
            data object CloseClicked : ClaimAccountWelcomeOutput

            @Parcelize
            data object ContinueClicked : ClaimAccountWelcomeOutput
        }
    }

    @Composable
    override fun ScreenContent() {
        val appConfig = getAppConfiguration()
        ClaimExistingAccountScreen(
            headerSectionTitle = getString(R.string.cash_account, getString(R.string.product_brand)),
            headerDescription = if (appConfig.brand == AppBrand.Branch) getFormattedString(
                R.string.already_active_account_section_title,
                getStringResource(R.string.product_brand)
            ) else getFormattedString(
                R.string.claim_new_account_welcome_message,
                getStringResource(R.string.product_brand),
                getStringResource(R.string.standard_account_type)
            ),
            genericScreen = remember(this) {
                {
                    // The built screen's close button and the system back press both emit
                    // CloseClicked, so the host handles them identically.
                    setHeaderInfo(onCloseClick = { sendOutput(CloseClicked) })
                    iconRes = R.drawable.ic_cash_account
                    // Only non-Branch brands show the notice text, mirroring the brand split in
                    // the header description above.
                    if (getAppConfiguration().brand != AppBrand.Branch) setInputText(
                        getString(R.string.claim_account_welcome_notice, getString(R.string.agencies), getString(R.string.product_brand)), true
                    )
                    setPrimaryButton(getString(R.string.btn_claim_account)) { sendOutput(ContinueClicked) }
                }
            }
        )
    }

    /**
     * System back is treated as closing the flow, not as a plain pop.
     */
    override fun onSystemBackClick() {
        sendOutput(CloseClicked)
    }
}
