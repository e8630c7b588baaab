/*
 * Renders a generic screen with a title, a body, a wave-hand icon and a continue button. It
 * reports the user's choice as a parcelable output under ACCOUNT_ALREADY_ACTIVE_KEY. The header
 * close action and system back both send CloseClicked, while the button sends ContinueClicked.
 */
package com.alleria.onboarding.claimaccount.impl.alreadyactive

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.claimaccount.impl.alreadyactive.AccountAlreadyActiveFragment.Companion.AccountAlreadyActiveOutput
import dagger.hilt.android.AndroidEntryPoint
import genericscreen.GenericScreen
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
class AccountAlreadyActiveFragment :
    Hilt_AccountAlreadyActiveFragment<NoInput, AccountAlreadyActiveOutput>(
        ACCOUNT_ALREADY_ACTIVE_KEY,
    ) {

    @Composable
    override fun ScreenContent() {
        // The body string is formatted with the app name as its argument.
        GenericScreen(
            title = getString(R.string.wallet_claim_account_code_dialog_header),
            body = getString(R.string.wallet_claim_account_code_dialog_body, getString(R.string.app_name)),
        ) {
            setHeaderInfo(onCloseAction = { sendOutput(AccountAlreadyActiveOutput.CloseClicked) })
            icon = R.drawable.wave_hand
            primaryButton(getString(R.string.generic_continue_button), isEnabled = true) {
                sendOutput(AccountAlreadyActiveOutput.ContinueClicked)
            }
        }
    }

    /**
     * Back maps to the same output as the close icon, so the receiver cannot tell the two apart.
     */
    override fun onSystemBackClick() {
        sendOutput(AccountAlreadyActiveOutput.CloseClicked)
    }

    companion object {
        /**
         * Key a receiver must listen on to get this screen's outputs.
         */
        const val ACCOUNT_ALREADY_ACTIVE_KEY = "account_already_active_key"

        sealed interface AccountAlreadyActiveOutput : AlreadyActiveState {
            @Parcelize
            data object CloseClicked : AccountAlreadyActiveOutput

            @Parcelize
            data object ContinueClicked : AccountAlreadyActiveOutput
        }
    }
}
