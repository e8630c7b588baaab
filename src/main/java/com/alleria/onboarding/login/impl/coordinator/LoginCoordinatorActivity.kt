/*
 * Runs the login flow as a stack of fragment screens inside one activity, with LoginViewModel
 * making every decision and the activity only carrying it out. Each screen returns its result
 * through a keyed result listener, and the location picker returns its result through a launcher;
 * every result is passed to the matching view-model method. The view model answers with navigation
 * effects, which handleEffect turns into fragment transactions, dialogs, toasts, outputs or
 * activity launches, and with a view state that sets content and overlay visibility. Screens are
 * added under their class name, so later effects can pop back to them by name.
 */
package com.alleria.onboarding.login.impl.coordinator

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.browser.launcher.BrowserLauncher
import app.comparisontable.ToastPresenter
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.home.startup.SessionPlaceholder
import app.login.flow.BackNavigation
import app.login.flow.CloseScreen
import app.login.flow.HomeNavigation
import app.login.flow.LocationSelectionRequested
import app.login.flow.LoginViewModel
import app.login.flow.NavigateToPhoneCodeEntryFragment
import app.login.flow.NavigateToPhoneNumberEntry
import app.login.flow.NavigateToWelcomeFragment
import app.login.flow.NavigationEvent
import app.login.flow.PopUpToPhoneEntry
import app.login.flow.ShowErrorDialog
import app.login.flow.ShowResendTimeoutToast
import app.login.flow.SignUpNavigation
import app.mvi.BaseActivity
import app.statements.ui.FragmentRequestKey
import app.coordinator2.CoordinatorInjector
import app.ui5.openHomeActivity
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.welcome.WelcomeFragment
import com.alleria.onboarding.login.api.LoginCoordinatorOutput
import com.alleria.onboarding.login.impl.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import onboarding.OnboardingLocationsNavigator

@AndroidEntryPoint
internal class LoginCoordinatorActivity : BaseActivity() {
    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 35))
    }

    /**
     * Scoped to this activity, so the flow's state outlives configuration changes while fragments
     * are re-created.
     */
    override val viewModel: LoginViewModel by viewModels()

    @Inject
    lateinit var customToast: ToastPresenter

    @Inject
    lateinit var onboardingLocationsNavigator: OnboardingLocationsNavigator

    @Inject
    lateinit var homeNavigator: SessionPlaceholder

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    /**
     * Created as a field, before the activity starts. It is handed to the locations navigator when
     * a LocationSelectionRequested effect arrives.
     */
    private val locationRequest = registerLauncher { result ->
        viewModel.onLocationSelectionResult(result)
    }

    override fun renderViewState(viewState: ViewState) {
        // Assumes the view model only emits CoordinatorViewState; any other ViewState type throws
        // a ClassCastException here.
        val vs = viewState as CoordinatorViewState
        setContentVisible(vs.isContentVisible)
        setOverlayVisible(vs.isOverlayVisible)
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun handleEffect(viewEffect: ViewStateMarker) {
        // Every effect sent by LoginViewModel is a NavigationEvent; any other marker is ignored.
        when (val event = viewEffect as? NavigationEvent ?: return) {
            is NavigateToWelcomeFragment -> showScreen(WelcomeFragment(), event.input)

            is NavigateToPhoneNumberEntry -> showScreen(PhoneNumberEntryFragment(), event.input)

            is NavigateToPhoneCodeEntryFragment -> showScreen(PhoneCodeEntryFragment(), event.input)

            is PopUpToPhoneEntry -> {
                // With flag 0 the named entry is kept, so only the screens above it are popped.
                // For example, from phone number then phone code, this goes back to phone number
                // entry. The name matches the tag that showScreen derives from the class name.
                supportFragmentManager.popBackStack("PhoneNumberEntryFragment", 0)
            }

            is BackNavigation -> {
                // On the first screen back leaves the flow.
                if (supportFragmentManager.backStackEntryCount > 1) supportFragmentManager.popBackStack() else finish()
            }

            is SignUpNavigation -> {
                // Sign-up is not shown in this activity; it is reported through the coordinator
                // output instead.
                sendOutput(LoginCoordinatorOutput.NavigateToSignUp)
            }

            is HomeNavigation -> openHomeActivity(homeNavigator, this)

            is CloseScreen -> finish()
            is LocationSelectionRequested -> onboardingLocationsNavigator.launchAddWorkplace(
                activity = this,
                disableBackNav = true,
                noCurrentEmployer = false,
                launcher = locationRequest,
                flowReason = LocationSelectionFlow.LOGIN,
            )
            is ShowResendTimeoutToast -> {
                // The toast explains the failure, and the next line lets the user tap resend again
                // on the code entry screen.
                customToast.showToastResource(this, R.string.resend_error)
                PhoneCodeEntryFragment.enableResend(supportFragmentManager)
            }
            is ShowErrorDialog -> {
                // The tag comes from FragmentRequestKey for this activity rather than from a fixed
                // string.
                SimpleDialog.showContentDialog(event.dialogContent, supportFragmentManager, FragmentRequestKey.createTag(this))
            }
            else -> Unit
        }
    }

    // Shows a screen of the flow over the previous one, under its class name so it can be popped to.
    private fun showScreen(fragment: Fragment, input: Parcelable) {
        // Each screen receives its navigation input in its arguments under "input_key".
        fragment.arguments = bundleOf("input_key" to input)
        // The same simple class name is used both as the fragment tag and as the back-stack entry
        // name, for example "PhoneNumberEntryFragment".
        val tag = fragment.javaClass.simpleName
        // commit() is asynchronous, so backStackEntryCount does not reflect this screen until the
        // transaction runs.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each result key is paired with the view-model handler for that screen.
        registerResultListener("welcome_key") { result -> viewModel.onWelcomeResult(result) }

        registerResultListener("phone_code_entry_key") { result -> viewModel.onPhoneCodeEntryResult(result) }

        registerResultListener("passcode_entry_key") { result -> viewModel.onPasscodeEntryResult(result) }

        registerResultListener("phone_number_entry_key") { result -> viewModel.onPhoneNumberEntryResult(result) }

        // The flow starts after all listeners are registered, so results from the first screen it
        // opens are not missed.
        setScreenContent {}
        // Runs on every onCreate, including re-creation with a saved state, because the call does
        // not check savedInstanceState.
        viewModel.onLoginStarted()
    }
}
