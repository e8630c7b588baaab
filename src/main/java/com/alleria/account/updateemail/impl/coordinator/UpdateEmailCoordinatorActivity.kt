/*
 * Hosts the update-email flow as a coordinator: the view model decides each step and the activity
 * carries it out. Effects from the view model become fragment navigation, dialogs, toasts, or
 * finishing with the coordinator output. Results from the email entry, security check and generic
 * screens go back to the view model through result listeners. The first creation sends
 * CoordinatorStarted to begin the flow, and the view state only toggles content and overlay
 * visibility.
 */
package com.alleria.account.updateemail.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import mvi.CoordinatorActivity
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import com.alleria.account.updateemail.impl.R
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.dialog.state.CoordinatorViewState
import dagger.hilt.android.AndroidEntryPoint
import app.events2.EventEmitter
import app.statements.ui.FragmentRequestKey
import app.home.startup.HomeActivityHolder
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.Navigator
import app.securitycheck.ui.ResendTimeoutRestarter as SecurityCheckNavigator
import com.alleria.securitycheck.impl.SecurityCheckFragment
import app.comparisontable.ToastPresenter
import app.updateemail.coordinator.EmailNavigation as ContentViewEffect
import app.updateemail.coordinator.CoordinatorStarted
import app.updateemail.coordinator.Finish
import app.updateemail.coordinator.LoadSettingsContinuation
import app.updateemail.coordinator.NavigationAction
import com.alleria.generic.impl.GenericSimpleFragment
import app.updateemail.coordinator.NavigateToEmailEntry
import app.updateemail.coordinator.NavigateToGenericSimple
import app.updateemail.coordinator.NavigateToSecurityCheck
import app.updateemail.coordinator.ResendVerification as ResetSecurityCheck
import app.updateemail.coordinator.ShowErrorDialog
import app.updateemail.coordinator.UpdateEmailViewModel

@AndroidEntryPoint
internal class UpdateEmailCoordinatorActivity : CoordinatorActivity<CoordinatorViewState, ContentViewEffect>() {

    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(app.coordinator2.CoordinatorInjector(this, 32))
    }

    @Inject
    lateinit var customToast: ToastPresenter

    @Inject
    lateinit var homeActivityContextProvider: HomeActivityHolder

    @Inject
    lateinit var securityCheckNavigator: SecurityCheckNavigator

    @Inject
    lateinit var genericNavigator: Navigator

    @Inject
    lateinit var eventEmitter: EventEmitter

    /**
     * Resolved through the activity's view model store, so the same instance survives
     * configuration changes and keeps the flow's progress.
     */
    override val viewModel by viewModels<UpdateEmailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on every creation, including after recreation, so results that child screens
        // post under these keys reach the view model handler for that screen.
        registerResultListener("email_entry_key") { viewModel.onEmailEntryResult(it) }
        registerResultListener(SecurityCheckFragment.SECURITY_CHECK_KEY) { viewModel.onSecurityCheckResult(it) }
        registerResultListener(GenericSimpleFragment.GENERIC_SIMPLE_KEY) { viewModel.onGenericResult(it) }
        lifecycleScope.launch {
            // Observation runs only while the activity is at least started; it is cancelled on
            // stop and launched again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observe(eventEmitter)
            }
        }
        // Sent only on the first creation; after recreation the view model and the fragment back
        // stack are kept, so it is not sent again.
        if (savedInstanceState == null) {
            viewModel.sendEvent(CoordinatorStarted)
        }
    }

    /**
     * Applies both visibility flags on every render; nothing else in the view state is read here.
     */
    override fun renderViewState(viewState: CoordinatorViewState) {
        renderContentVisibility(viewState.isContentVisible)
        renderOverlayVisibility(viewState.isOverlayVisible)
    }

    override fun handleEffect(effect: ContentViewEffect) {
        when (effect) {
            is NavigateToEmailEntry -> {
                // Email entry is opened by class with the effect's input, while the security check
                // and generic cases below each build a NavigationAction from this activity and the
                // effect.
                navigateToFragment {
                    clazz = EmailEntryFragment::class.java
                    input = effect.input
                }
            }

            is NavigateToSecurityCheck -> {
                navigateToFragment(NavigationAction(this, effect, 0))
            }

            is NavigateToGenericSimple -> {
                navigateToFragment(NavigationAction(this, effect, 1))
            }

            is Finish -> {
                // The optional toast is shown on the held home activity when one is present,
                // otherwise on this one, and the activity finishes with the effect's output either
                // way.
                effect.toastMessageRes?.let { customToast.showToastResource(homeActivityContextProvider.activity ?: this, it) }
                finishWithOutput(effect.output)
            }

            is ResetSecurityCheck -> {
                // A wrong code restarts the resend timeout on the security check held in this
                // activity's fragment manager, then shows the wrong-code toast.
                securityCheckNavigator.restartResendTimeout(supportFragmentManager)
                customToast.showToastResource(this, R.string.generic_email_wrong_code)
            }

            is ShowErrorDialog -> SimpleDialog.showDialogContent(effect.dialogContent, supportFragmentManager, FragmentRequestKey.of(this)) {
                // The same effect is passed back on dismissal, so the view model can tell which
                // error was closed.
                viewModel.onErrorDialogDismissed(effect)
            }

            is LoadSettingsContinuation -> {
                // Only the confirm action reports back to the view model; no callback is passed
                // for the cancel button.
                SimpleDialog.showActionDialog(
                    getString(R.string.logged_in_limitations_title),
                    getString(R.string.logged_in_limitations_message),
                    getString(R.string.genericButtonGoTo),
                    getString(R.string.changePin_missingPin_actionCancel),
                    onActionClicked = { viewModel.onLimitationsConfirmed() },
                    fragmentManager = supportFragmentManager,
                )
            }
        }
    }
}
