/*
 * Hosts the withdraw confirmation screen. It draws WithdrawConfirmationScreen from the view
 * model's state and passes user actions back to the view model. It turns the view model's effects
 * into either a result sent to the caller or an error dialog. In onCreate it registers passcode
 * verification with the view model as the handler, so the verification result goes straight to the
 * view model. System back reports BackClicked instead of closing the screen directly.
 */
package com.alleria.wallet.withdraw.impl.confirmation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.navigation.sheet.ScreenContract
import app.onboarding.ui.ErrorDismissed
import app.passcode.PasscodeLauncherProvider
import app.passcode.ValviRixRegistrar
import app.onboarding.ui.ConfirmationEffect
import app.onboarding.ui.ConfirmationOutput
import app.onboarding.ui.ShowErrorDialog
import app.onboarding.ui.WithdrawConfirmationViewModel
import app.onboarding.ui.WithdrawSendOutput
import javax.inject.Inject
import app.passcode.PasscodeVerificationArguments

class WithdrawConfirmationFragment :
    Hilt_WithdrawConfirmationFragment<WithdrawConfirmationInput, ConfirmationOutput>(WITHDRAW_CONFIRM_KEY),
    ScreenContract<ConfirmationEffect, WithdrawConfirmationViewModel>,
    PasscodeLauncherProvider by ValviRixRegistrar() {

    /**
     * Scoped to this fragment, so it outlives configuration changes; the same instance also
     * handles passcode verification.
     */
    override val viewModel: WithdrawConfirmationViewModel by viewModels()

    @Inject
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the injected arguments only after super.onCreate; the resulting launcher is stored
        // in the property supplied by the delegated PasscodeLauncherProvider.
        valviRixLauncher = registerForPasscodeVerification(
            arguments = passcodeVerificationArguments,
            passcodeVerificationHandler = viewModel
        )
    }

    /**
     * Dismissing the error dialog takes the screen out of its loading state, so the user can try
     * the confirmation again instead of leaving the screen.
     */
    override fun handleEffect(effect: ConfirmationEffect) {
        // Only output and error-dialog effects are acted on; the else branch ignores every other
        // ConfirmationEffect.
        when (effect) {
            is WithdrawSendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> SimpleDialog.showDialogContent(
                dialogContent = effect.dialogContent,
                fragmentManager = childFragmentManager,
                tag = WITHDRAW_CONFIRM_KEY,
            ) { viewModel.handleAction(ErrorDismissed) }
            else -> Unit
        }
    }

    /**
     * Back is reported to the caller as an output rather than popping the screen here.
     */
    override fun onSystemBackClick() {
        sendOutput(WithdrawConfirmationOutput.BackClicked)
    }

    @Composable
    override fun ScreenContent() {
        // Collecting as state recomposes the screen each time the view model publishes a new view
        // state.
        val screenContentState by viewModel.viewState.collectAsState()
        WithdrawConfirmationScreen(
            state = screenContentState,
            onAction = viewModel::handleAction
        )
    }

    companion object {
        /**
         * Used both as the result key given to the base class and as the fragment tag of the error
         * dialog.
         */
        const val WITHDRAW_CONFIRM_KEY = "withdraw_confirm_key"
    }
}
