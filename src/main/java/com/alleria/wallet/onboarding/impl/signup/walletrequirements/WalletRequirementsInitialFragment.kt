/*
 * Shows an activation screen whose message comes from the input's string resource, optionally with
 * the app name filled in. Its primary button sends ContinueFromInitialScreen.
 */
package com.alleria.wallet.onboarding.impl.signup.walletrequirements

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui5.AlreadyActiveScreen as GenericScreen

class WalletRequirementsInitialFragment : Hilt_WalletRequirementsInitialFragment<WalletRequirementsInitialInput, WalletRequirementsInitialOutput>(WALLET_REQUIREMENTS_INITIAL_KEY) {

    @Composable
    override fun ScreenContent() {
        // When passInAppName is true, the resource is a format string and the app name fills its
        // argument; otherwise it is read as plain text.
        val message = if (input.passInAppName) {
            getString(input.resourceId, getString(R.string.app_name))
        } else {
            getString(input.resourceId)
        }
        val buttonText = stringResource(R.string.action_activate)
        GenericScreen(
            title = stringResource(2131952492),
            description = stringResource(2131952490),
            content = {
                headerIcon = R.drawable.ic_activate
                setInputText(message, false)
                setPrimaryButton(
                    text = buttonText,
                    onClick = {
                        sendOutput(WalletRequirementsInitialOutput.ContinueFromInitialScreen)
                    },
                )
            },
        )
    }

    /**
     * System back does nothing here, so the primary button's output is the way forward from this
     * screen.
     */
    override fun onSystemBackClick() {
    }

    companion object {
        /**
         * The coordinator registers a result listener under this key, so outputs sent from this
         * screen reach its view model.
         */
        const val WALLET_REQUIREMENTS_INITIAL_KEY = "wallet_requirements_initial_key"
    }
}
