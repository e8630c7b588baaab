/*
 * Hosts the advance confirmation screen: the Compose content renders the view model's state and
 * turns back and submit taps into view-model actions, and the submit carries the saved signature,
 * read and base64-encoded at tap time. Effects come back through handleEffect, which either
 * forwards an output to the caller or shows an error dialog whose dismissal is reported back as an
 * action. The passcode verification launcher is registered in onCreate with the injected arguments
 * and the view model. A page view is tracked each time the view is created.
 */
package com.alleria.ewa.advance.impl.confirmation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import android.util.Base64
import app.callbacks.EwaConfirmationAction
import app.callbacks.EwaConfirmationEffect
import app.callbacks.EwaConfirmationEffect.SendOutput
import app.callbacks.EwaConfirmationScreen
import app.callbacks.EwaConfirmationViewModel
import app.callbacks.ShowErrorDialog
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import androidx.compose.runtime.collectAsState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.sheet.ScreenContract
import app.passcode.ValviRixRegistrar
import app.passcode.PasscodeVerificationArguments
import app.passcode.PasscodeLauncherProvider

@AndroidEntryPoint
internal class EwaConfirmationFragment :
    Hilt_EwaConfirmationFragment<EwaConfirmationInput, EwaConfirmationOutput>(EWA_CONFIRMATION_KEY),
    // Passcode verification and the biometrics launcher are handled by the registrar.
    ScreenContract<EwaConfirmationEffect, EwaConfirmationViewModel>, PasscodeLauncherProvider by ValviRixRegistrar() {

    override val viewModel: EwaConfirmationViewModel by viewModels()

    override fun handleEffect(effect: EwaConfirmationEffect) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        // The dialog lives in the child fragment manager under this tag, and the trailing lambda
        // runs on dismissal to report ErrorDialogDismissed back to the view model.
        SimpleDialog.showDialogContent(
            effect.dialogContent,
            childFragmentManager,
            "EwaConfirmationFragment",
        ) {
            viewModel.handleAction(EwaConfirmationAction.ErrorDialogDismissed)
        }
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen whenever the view model emits a new state.
        val state by viewModel.viewState.collectAsState()
        EwaConfirmationScreen(
            state,
            onBack = { viewModel.handleAction(EwaConfirmationAction.BackClicked) },
            // The signature saved by the signature step is sent with the advance request.
            onSubmit = { viewModel.handleAction(EwaConfirmationAction.SubmitClicked(readSignature())) },
        )
    }

    /** The signed form the signature step saved ("signature.png"), base64-encoded; null when none is saved. */
    private fun readSignature(): String? = try {
        // openFileInput reads from the app's private files directory; the whole file is loaded
        // into memory, and NO_WRAP keeps the base64 text free of line breaks.
        requireActivity().openFileInput("signature.png").use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
    } catch (e: java.io.IOException) {
        // A missing file throws FileNotFoundException, a subclass of IOException, so having no
        // saved signature yields null instead of a crash.
        null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt injects fields in onAttach, before onCreate, so the lateinit
        // passcodeVerificationArguments is already set when it is read here.
        valviRixLauncher = registerForPasscodeVerification(
            passcodeVerificationArguments,
            viewModel,
        )
    }

    /**
     * System back skips the view model and sends BackClicked straight to the caller, unlike the
     * on-screen back, which goes through an action.
     */
    override fun onSystemBackClick() {
        sendOutput(EwaConfirmationOutput.BackClicked)
    }

    @Inject
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view logs another page view.
        eventTracker.trackEvent(
            "ewa:advance|confirmation:pageview",
        )
    }

    companion object {
        const val EWA_CONFIRMATION_KEY = "ewa_confirmation_key"
    }
}
