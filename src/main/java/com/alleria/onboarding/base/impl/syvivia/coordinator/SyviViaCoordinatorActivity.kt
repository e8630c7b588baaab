/*
 * Drives a multi-step flow whose steps are decided by SyviViaCoordinatorViewModel. The activity
 * sends LoadUserPreferences and turns each effect the view model emits into a screen, sheet,
 * dialog, toast or finish. Passcode entry screens are stacked over android.R.id.content with
 * back-stack entries, while the email sheet and error dialog go on the fragment manager. Results
 * from the security check and passcode entry come back as another LoadUserPreferences. Injected
 * fields are filled through the listener registered in init, so they are ready in onCreate.
 */
package com.alleria.onboarding.base.impl.syvivia.coordinator

import app.coordinator2.CoordinatorInjector
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import passcode.PasscodeBiometricPromptManagerFactory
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
import app.syvivia.BackEffect
import app.syvivia.LoadUserPreferences
import app.syvivia.NavigateToPasscodeEntry
import app.syvivia.PasscodeEvent
import app.syvivia.PasscodeFinish
import app.syvivia.SyviViaCoordinatorViewModel
import app.syvivia.ShowEmailVerificationSentDialog
import app.syvivia.ShowErrorDialog
import app.syvivia.ShowSecurityCheckEffect
import app.securitycheck.ui.ResendTimeoutRestarter
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewStateMarker
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import app.dialog.state.ViewState

@AndroidEntryPoint
class SyviViaCoordinatorActivity : BaseActivity() {

    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 24))
    }

    companion object {
        /**
         * Shared across instances: it is set true in onCreate and false in onDestroy, so it reads
         * true between those two calls of an instance.
         */
        var isActive = false
    }

    /**
     * The view model is kept across configuration changes, so it and its pending effects survive
     * activity recreation.
     */
    override val viewModel: SyviViaCoordinatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isActive = true

        passcodeBiometricPromptManagerFactory.create(this, valviRixRepository)

        // This runs on every creation, including recreation, not only on the first launch.
        securityCheckNavigator.restartResendTimeout(supportFragmentManager)

        // The security check and passcode entry results re-send LoadUserPreferences, so the
        // coordinator re-evaluates its screen after they return; closing the email sheet ends the flow.
        registerResultListener("security_check_key") {
            viewModel.sendEvent(LoadUserPreferences)
        }

        registerResultListener("passcode_entry_key") {
            viewModel.sendEvent(LoadUserPreferences)
        }

        registerResultListener(EmailVerificationSentBottomSheetDialogFragment.EMAIL_VERIFICATION_SENT_KEY) {
            finish()
        }

        // The event is sent once, before collecting effects (the channel keeps it until then).
        lifecycleScope.launch {
            viewModel.sendEvent(LoadUserPreferences)

            // collect runs only while the activity is started and resumes each time it starts again,
            // so effects are handled only while fragment transactions and dialogs are allowed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect {
                    handleEffect(it)
                }
            }
        }
    }

    /**
     * Only content and overlay visibility are set here, because screens come from effects. Any
     * state other than CoordinatorViewState fails the cast.
     */
    override fun renderViewState(viewState: ViewState) {
        with(viewState as CoordinatorViewState) {
            setContentVisible(isContentVisible)
            setOverlayVisible(isOverlayVisible)
        }
    }

    // Shows a screen of the flow over the previous one; back returns to it.
    private fun showScreen(fragment: Fragment, input: Parcelable) {
        // The fragment reads its argument under input_key, the same key the email sheet uses.
        fragment.arguments = bundleOf("input_key" to input)
        // Each screen adds an unnamed back-stack entry. After one NavigateToPasscodeEntry, a first
        // BackEffect pops back to the earlier content, and a second finds nothing to pop and
        // finishes.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        isActive = false
    }

    override fun handleEffect(effect: ViewStateMarker) {
        // Only PasscodeEvent effects are expected here, and any other ViewStateMarker makes this
        // cast throw.
        effect as PasscodeEvent
        when (effect) {
            is NavigateToPasscodeEntry -> showScreen(PasscodeEntryFragment(), effect.input)

            is ShowEmailVerificationSentDialog ->
                EmailVerificationSentBottomSheetDialogFragment().apply {
                    arguments = bundleOf("input_key" to EmailVerificationSentInput(effect.emailAddress))
                }.show(supportFragmentManager, EmailVerificationSentBottomSheetDialogFragment.EMAIL_VERIFICATION_SENT_KEY)

            is ShowSecurityCheckEffect -> {
                // This restarts the same timeout as onCreate does, then confirms with a toast.
                securityCheckNavigator.restartResendTimeout(supportFragmentManager)
                toast.showToastResource(this, R.string.security_check_sent_toast)
            }

            is ShowErrorDialog -> SimpleDialog.showDialogContent(effect.dialogContent, supportFragmentManager, "SyviViaCoordinatorActivity")

            is BackEffect -> if (!supportFragmentManager.popBackStackImmediate()) finish()

            is PasscodeFinish -> {
                if (effect.success) {
                    // Success hands the result on through sendOutput, while failure just finishes
                    // with no output.
                    sendOutput(SyviViaCoordinatorOutput.Success)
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
