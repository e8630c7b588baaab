package com.alleria.wallet.withdraw.impl.confirmation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import confirmation.ConfirmAction
import app.onboarding.ui.ConfirmationEffect
import app.onboarding.ui.ConfirmationOutput
import app.onboarding.ui.ShowErrorDialog
import app.onboarding.ui.WithdrawConfirmationViewModel
import app.onboarding.ui.WithdrawSendOutput
import javax.inject.Inject
import passcode.PasscodeBiometricsDelegateImpl
import app.passcode.PasscodeVerificationArguments
import app.ui5.ConfirmationScreen
import security.PasscodeBiometricsDelegate
import app.statements.ui.FragmentRequestKey
import ui.collectState

class WithdrawConfirmationFragment :
    Hilt_WithdrawConfirmationFragment<WithdrawConfirmationInput, ConfirmationOutput>(WITHDRAW_CONFIRM_KEY),
    PasscodeBiometricsDelegate by PasscodeBiometricsDelegateImpl() {

    /**
     * Scoped to this fragment, so confirmation state lives only as long as this screen's view
     * model.
     */
    override val viewModel: WithdrawConfirmationViewModel by viewModels()

    @Inject
    lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment is started; the view model receives the verification result.
        valviRixLauncher = registerForPasscodeVerification(
            arguments = passcodeVerificationArguments,
            passcodeVerificationHandler = viewModel
        )
    }

    /**
     * The error dialog's dismiss callback replays ConfirmAction, so closing it retries the
     * confirmation instead of leaving the screen.
     */
    override fun handleEffect(effect: ConfirmationEffect) {
        when (effect) {
            is WithdrawSendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> SimpleDialog.showDialogContent(
                content = effect.dialogContent,
                fragmentManager = childFragmentManager,
                requestKey = FragmentRequestKey.keyFor(this)
            ) { viewModel.handleAction(ConfirmAction) }
        }
    }

    /**
     * System back is reported as an output rather than popping here, so the coordinator decides
     * where back leads.
     */
    override fun onSystemBackClick() {
        sendOutput(WithdrawConfirmationOutput.BackClicked)
    }

    @Composable
    override fun ScreenContent() {
        val screenContentState by viewModel.uiState.collectState()
        ConfirmationScreen(
            state = screenContentState,
            onAction = viewModel::handleAction
        )
    }

    companion object {
        /**
         * Result key passed to the base class; whoever listens for this screen's output must use
         * the same string.
         */
        const val WITHDRAW_CONFIRM_KEY = "withdraw_confirm_key"
    }
}
