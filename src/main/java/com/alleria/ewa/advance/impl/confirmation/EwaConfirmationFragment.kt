package com.alleria.ewa.advance.impl.confirmation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import callbacks.BlockerPayload
import callbacks.Effect
import callbacks.ErrorDialogDismissed
import app.callbacks.EwaConfirmationViewModel
import app.callbacks.SendOutput
import app.callbacks.ShowErrorDialog
import callbacks.ShowPasscode
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import androidx.compose.runtime.collectAsState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.sheet.ScreenContract
import app.passcode.ValviRixRegistrar
import app.passcode.PasscodeVerificationArguments
import app.passcode.PasscodeLauncherProvider
import ui.ConfirmationScreen
import ui.getSignature

@AndroidEntryPoint
internal class EwaConfirmationFragment :
    Hilt_EwaConfirmationFragment<EwaConfirmationInput, EwaConfirmationOutput>(EWA_CONFIRMATION_KEY),
    // Passcode verification and the biometrics launcher are handled by the registrar.
    ScreenContract<Effect, EwaConfirmationViewModel>, PasscodeLauncherProvider by ValviRixRegistrar() {

    override val viewModel: EwaConfirmationViewModel by viewModels()

    override fun handleEffect(effect: Effect) {
        when (effect) {
            is ShowPasscode -> {
                // The activity signature is attached to the blocker payload so the view model can
                // send it with the passcode step.
                val input = BlockerPayload(requireActivity().getSignature())
                viewModel.dispatchAction(input)
            }

            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.showDialogContent(
            effect.dialogContent,
            childFragmentManager,
            "EwaConfirmationFragment",
        ) {
            // Dismissing the error dialog is reported back so the view model can leave its error
            // state.
            viewModel.dispatchAction(ErrorDialogDismissed)
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.state.collectAsState()
        ConfirmationScreen(
            state,
            viewModel::handleAction,
        )
    }

    /**
     * The passcode launcher must be registered in onCreate, before the fragment starts, since
     * activity result registration fails once it has started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        valviRixLauncher = registerForPasscodeVerification(
            passcodeVerificationArguments,
            viewModel,
        )
    }

    /**
     * System back is routed as an output so the caller decides where to go rather than the
     * fragment popping itself.
     */
    override fun onSystemBackClick() {
        sendOutput(EwaConfirmationOutput.BackClicked)
    }

    @Inject
    lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged in onViewCreated, so a recreated view logs a fresh page view.
        eventTracker.createEvent(
            "ewa:advance|confirmation:pageview",
        )
    }

    companion object {
        const val EWA_CONFIRMATION_KEY = "ewa_confirmation_key"
    }
}
