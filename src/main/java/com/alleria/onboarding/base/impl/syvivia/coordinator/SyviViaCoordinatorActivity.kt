package com.alleria.onboarding.base.impl.syvivia.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import biometrics.PasscodeBiometricPromptManagerFactory
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.base.api.syvivia.coordinator.SyviViaCoordinatorOutput
import com.alleria.onboarding.base.impl.R
import com.alleria.onboarding.base.impl.syvivia.emailverificationsent.EmailVerificationSentBottomSheetDialogFragment
import com.alleria.onboarding.base.impl.syvivia.emailverificationsent.EmailVerificationSentInput
import dagger.hilt.android.AndroidEntryPoint
import app.events2.EventEmitter
import app.comparisontable.ToastPresenter
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.mvi.BaseActivity
import app.repository.ValviRixRepository
import syvivia.BackEffect
import syvivia.ErrorDialogEvent
import app.syvivia.NavigateToPasscodeEntry
import app.syvivia.PasscodeComposables
import app.syvivia.PasscodeEvent
import app.syvivia.PasscodeFinish
import app.syvivia.SyviViaCoordinatorViewModel
import app.syvivia.ShowEmailVerificationSentDialog
import app.syvivia.ShowErrorDialog
import syvivia.ShowPasscodeEntryEffect
import app.syvivia.ShowSecurityCheckEffect
import app.securitycheck.ui.ResendTimeoutRestarter
import app.dialog.state.CoordinatorViewState
import state.ViewEffect
import app.dialog.state.ViewState

@AndroidEntryPoint
class SyviViaCoordinatorActivity : BaseActivity() {

    /**
     * Set in onCreate and cleared in onDestroy, so it is true only while an instance of this
     * activity is between those two callbacks.
     */
    companion object {
        var isActive = false
    }

    override val viewModel: SyviViaCoordinatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isActive = true

        passcodeBiometricPromptManagerFactory.create(this, valviRixRepository)

        securityCheckNavigator.startResendTimeout()

        // Each result key re-sends PasscodeComposables, so the coordinator re-evaluates its screen
        // after the security check, passcode entry or email sheet returns.
        listenForResult("security_check_key") {
            sendEvent(PasscodeComposables)
        }

        listenForResult("passcode_entry_key") {
            sendEvent(PasscodeComposables)
        }

        listenForResult(EmailVerificationSentBottomSheetDialogFragment.EMAIL_VERIFICATION_SENT_KEY) {
            sendEvent(PasscodeComposables)
        }

        // The event is sent before collecting effects, and again after launch below, so the view
        // model receives it at least once in onCreate.
        lifecycleScope.launch {
            sendEvent(PasscodeComposables)

            // collect suspends for as long as lifecycleScope lives, so effects are handled until
            // the activity is destroyed.
            viewModel.effect.collect {
                handleEffect(it)
            }
        }

        sendEvent(PasscodeComposables)
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws if the view model emits any state other than CoordinatorViewState.
        with(viewState as CoordinatorViewState) {
            showContent(isContentVisible)
            showOverlay(isOverlayVisible)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
    }

    override fun handleEffect(effect: ViewEffect) {
        // The cast throws for any effect that is not a PasscodeEvent; the when below covers the
        // handled subtypes.
        effect as PasscodeEvent
        when (effect) {
            is NavigateToPasscodeEntry -> showScreen { effect.screen }

            is ShowPasscodeEntryEffect -> showScreen { viewModel.passcodeEntryScreen() }

            is ShowEmailVerificationSentDialog -> showBottomSheet {
                EmailVerificationSentBottomSheetDialogFragment().withInput(EmailVerificationSentInput(effect.emailAddress))
            }

            is ShowSecurityCheckEffect -> {
                // Restarting the resend timeout precedes the toast, so the countdown is reset
                // whenever a security check is sent.
                securityCheckNavigator.restartResendTimeout(supportFragmentManager)
                toast.showToastResource(this, R.string.security_check_sent_toast)
            }

            is ShowErrorDialog -> SimpleDialog.showDialogContent(effect.dialogContent, supportFragmentManager, "SyviViaCoordinatorActivity") { event ->
                viewModel.sendEvent(ErrorDialogEvent(effect = effect, event = event))
            }

            is BackEffect -> onBack()

            is PasscodeFinish -> {
                // Only a successful finish produces an output; a failed one just closes the
                // activity without a result.
                if (effect.success) {
                    onOutput(SyviViaCoordinatorOutput.Success)
                } else {
                    finish()
                }
            }
        }
    }

    @Inject
    lateinit var securityCheckNavigator: ResendTimeoutRestarter

    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var valviRixRepository: ValviRixRepository

    @Inject
    lateinit var passcodeBiometricPromptManagerFactory: PasscodeBiometricPromptManagerFactory

    @Inject
    lateinit var resultEmitter: EventEmitter
}
