/*
 * Runs a passcode and biometric unlock flow driven by PasscodeEntryViewModel. handleEffect turns
 * each effect into a biometric prompt, a passcode entry fragment, an error dialog, or a final step
 * that sends output, opens a deep link or home, and finishes. Results from the passcode entry
 * fragment come back through the listener registered in onCreate and return to the view model as
 * intents, closing the loop. renderViewState applies overlay visibility and window colour from
 * ValviRixViewState. A LaunchLockCoordinatorActivity instance also sets the shared
 * launchLockActive flag from onCreate to onDestroy and runs a terms check in finishFlow.
 */
package com.alleria.valvirix.impl.coordinator

import app.coordinator2.CoordinatorInjector
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import biometric.BiometricChecker
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.valvirix.api.ValviRixCoordinatorOutput
import dagger.hilt.android.AndroidEntryPoint
import app.deeplinkapi.DeepLinkDispatcher
import app.home.startup.SessionPlaceholder
import app.ui5.openHomeActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.mvi.BaseActivity
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import androidx.core.os.bundleOf
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import passcode.CloseEffect
import app.passcode2.LaunchDeeplink
import passcode.NavigateToHomeEffect
import app.passcode2.NavigateToPasscodeEntry
import passcode.PasscodeBiometricsIntent
import app.passcode2.ValviRixViewState
import app.passcode2.PasscodeEntryViewModel
import app.passcode2.SendSuccessOutput
import passcode.ShowBiometricPromptEffect
import app.passcode2.ShowBiometricPromptOrNavigateToPasscodeEntry
import app.passcode2.ShowErrorDialogAndNavigateToPasscodeEntry
import passcode.PasscodeBiometricPromptManagerFactory
import app.repository.ValviRixRepository
import app.auth.TermsCheckManager

@AndroidEntryPoint
open class ValviRixCoordinatorActivity :
    BaseActivity() {

    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 16))
    }

    @Inject lateinit var passcodeBiometricPromptManagerFactory: PasscodeBiometricPromptManagerFactory

    @Inject lateinit var deepLinkDispatcher: DeepLinkDispatcher

    /**
     * Used only in finishFlow, and only when this is a LaunchLockCoordinatorActivity.
     */
    @Inject lateinit var handleUnacceptedTerms: TermsCheckManager

    @Inject lateinit var homeNavigator: SessionPlaceholder

    @Inject lateinit var valviRixRepository: ValviRixRepository

    /**
     * Gates the plain biometric prompt: when canAuthenticate is false, the flow falls back to
     * passcode sign-in without showing a prompt.
     */
    @Inject lateinit var biometricsHandler: BiometricChecker

    /**
     * Activity-scoped; it emits the effects handled below and receives every intent this class
     * sends.
     */
    override val viewModel: PasscodeEntryViewModel by viewModels()

    override fun handleEffect(effect: ViewStateMarker) {
        when (effect) {
            is ShowBiometricPromptEffect -> {
                val onAuthenticated = { viewModel.accept(PasscodeBiometricsIntent.BiometricsGranted) }
                val onError = { viewModel.accept(PasscodeBiometricsIntent.SignInWithPasscode) }
                if (!biometricsHandler.canAuthenticate()) {
                    // Falls back to passcode sign-in at once; the return skips building the
                    // BiometricPrompt.
                    runOnUiThread { onError() }
                    return
                }
                // The main executor runs the authentication callbacks on the main thread.
                val executor = mainExecutor
                val biometricPrompt = BiometricPrompt(
                    this,
                    executor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onAuthenticated()

                        // Any error, including a press on the negative button, falls back to
                        // passcode sign-in; onAuthenticationFailed is not overridden, so a
                        // rejected attempt leaves the prompt open.
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onError()
                    },
                )
                // Negative button text is required here, because build() rejects prompt info
                // without it unless device credentials are allowed.
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.local_authentication))
                    .setNegativeButtonText(getString(R.string.cancel))
                    .build()
                biometricPrompt.authenticate(promptInfo)
            }

            is NavigateToPasscodeEntry -> {
                submitPasscode(effect.input)
            }

            is ShowBiometricPromptOrNavigateToPasscodeEntry -> {
                // The helper is built from the repository; its first callback gets a nullable
                // passcode and an ignored second value, and its other callback falls back to
                // passcode sign-in.
                val biometricHelper = passcodeBiometricPromptManagerFactory.create(this, valviRixRepository)
                biometricHelper.authenticateWithCipher(
                    { passcode, _ ->
                        // Without a decrypted passcode the user enters it manually.
                        if (passcode != null) {
                            viewModel.accept(PasscodeBiometricsIntent.SignInWithBiometrics(passcode))
                        } else {
                            submitPasscode(effect.input)
                        }
                    },
                    { _ -> viewModel.accept(PasscodeBiometricsIntent.SignInWithPasscode) },
                )
            }

            is SendSuccessOutput -> {
                // Sends the passcode as the flow result, then finishFlow closes the activity.
                sendOutput(ValviRixCoordinatorOutput.Success(passcode = effect.passcode))
                finishFlow()
            }

            is LaunchDeeplink -> {
                // The dispatcher builds the intent for the URI, and this activity finishes behind
                // the started one.
                startActivity(deepLinkDispatcher.createIntent(this, effect.deepLinkUri))
                finishFlow()
            }

            is NavigateToHomeEffect -> {
                // finishCurrent is false; finishFlow below finishes this activity after the
                // optional terms check.
                openHomeActivity(homeNavigator, this, finishCurrent = false)
                finishFlow()
            }

            is ShowErrorDialogAndNavigateToPasscodeEntry -> {
                // Passcode entry opens only once the dialog is dismissed, through onDismiss.
                SimpleDialog.showDialogContent(
                    dialogContent = effect.dialogContent,
                    fragmentManager = supportFragmentManager,
                    tag = "ValviRixCoordinatorActivity",
                    onDismiss = { submitPasscode(effect.passcodeEntryInput) },
                )
            }

            is CloseEffect -> {
                // Plain finish: unlike finishFlow, no terms check runs.
                finish()
            }

        }
    }

    /**
     * The output, deep-link and home effects end here; the runtime type check means checkTerms
     * runs only for the launch-lock subclass, before finish.
     */
    fun finishFlow() {
        if (this is LaunchLockCoordinatorActivity) {
            handleUnacceptedTerms.checkTerms(this)
        }
        finish()
    }

    // Opens the passcode entry once the activity has started.
    fun submitPasscode(input: PasscodeEntryInput) {
        lifecycleScope.launch {
            // withStarted holds the block until the lifecycle is at least STARTED, so the fragment
            // commit waits rather than running while the activity is stopped.
            withStarted { showPasscodeEntry(input) }
        }
    }

    // Shows the passcode entry screen over the lock; its output comes back under
    // "passcode_entry_key".
    private fun showPasscodeEntry(input: PasscodeEntryInput) {
        val fragment = PasscodeEntryFragment().apply { arguments = bundleOf("input_key" to input) }
        // replace on the content root swaps out any fragment already shown there; no back stack
        // entry is added.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Feeds each passcode entry result back into the view model as a SubmitPasscodeEntry
        // intent.
        registerResultListener("passcode_entry_key") { result ->
            viewModel.accept(PasscodeBiometricsIntent.SubmitPasscodeEntry(result))
        }
        if (this is LaunchLockCoordinatorActivity) {
            // Shared static flag, cleared again in onDestroy.
            launchLockActive = true
        }
        // Empty content; the visible UI comes from fragments, dialogs and the window background
        // set in renderViewState.
        setScreenContent {}
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this is LaunchLockCoordinatorActivity) {
            launchLockActive = false
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws ClassCastException if any other ViewState type is rendered.
        viewState as ValviRixViewState
        setOverlayVisible(viewState.isOverlayVisible)
        // windowColor is a colour resource id resolved with getColor, so an invalid id makes
        // getColor throw.
        window.setBackgroundDrawable(viewState.windowColor.let(::getColor).let(::ColorDrawable))
    }

    companion object {
        // True while a launch lock screen is alive.
        @JvmField
        public var launchLockActive: Boolean = false
    }

}
