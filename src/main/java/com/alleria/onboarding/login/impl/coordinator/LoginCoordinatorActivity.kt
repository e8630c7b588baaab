package com.alleria.onboarding.login.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.c0_2
import app.browser.launcher.BrowserLauncher
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.login.api.LoginCoordinatorOutput
import com.alleria.onboarding.login.impl.R
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import dagger.hilt.android.AndroidEntryPoint
import directdeposit.DirectDepositNavigator
import googlepay.GooglePayNavigator
import home.HomeNavigator
import javax.inject.Inject
import locations.OnboardingLocationsNavigator
import loginflow.BackNavigation
import loginflow.CloseScreen
import app.login.flow.DirectDepositTakeoverNavigation
import app.login.flow.ErrorDialogNavigation
import loginflow.HomeNavigation
import loginflow.LocationSelectionRequested
import loginflow.LoginStarted
import app.login.flow.LoginViewModel
import app.login.flow.NavigationEvent
import loginflow.OpenGooglePay
import loginflow.OpenSupport
import loginflow.PasscodeEntryNavigation
import app.login.flow.PhoneCodeEntryNavigation
import app.login.flow.PhoneNumberEntryNavigation
import app.login.flow.PopUpToPhoneEntry
import app.login.flow.ShowResendTimeoutToast
import loginflow.SignUpNavigation
import loginflow.UpdatePhoneNavigation
import app.login.flow.WelcomeNavigation
import app.mvi.BaseActivity
import navigation.LocationSelectionNavigation
import navigation.UpdatePhoneHelper
import navigation.openHomeActivity
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.comparisontable.ToastPresenter
import app.statements.ui.FragmentRequestKey
import updatephone.UpdatePhoneNavigator

@AndroidEntryPoint
internal class LoginCoordinatorActivity : BaseActivity() {
    override val viewModel: LoginViewModel by viewModels()

    @Inject
    lateinit var customToast: ToastPresenter

    @Inject
    lateinit var onboardingLocationsNavigator: OnboardingLocationsNavigator

    @Inject
    lateinit var updatePhoneNavigator: UpdatePhoneNavigator

    @Inject
    lateinit var directDepositNavigator: DirectDepositNavigator
    @Inject
    lateinit var walletGooglePayNavigator: GooglePayNavigator

    @Inject
    lateinit var homeNavigator: HomeNavigator

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    /**
     * Launchers from registerForActivityResult must be created before the activity reaches
     * STARTED, so they are initialised as properties rather than inside handleEffect.
     */
    private val locationRequest = registerForActivityResult(c0_2(4)) { result ->
        viewModel.onLocationSelectionResult(result)
    }

    private val updatePhoneActivityNavigator = registerActivityResult { result ->
        viewModel.onUpdatePhoneResult(result)
    }

    private val googlePayLauncher = registerForActivityResult(c0_2(4)) { result ->
        viewModel.onGooglePayResult(result)
    }

    override fun renderViewState(vs: ViewState) {
        // Only CoordinatorViewState is expected here; another ViewState type fails the cast.
        val vs = vs as CoordinatorViewState
        renderContent(vs.isContentVisible)
        renderOverlay(vs.isOverlayVisible)
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun handleEffect(effect: ViewStateMarker) {
        // The cast assumes every effect sent by LoginViewModel is a NavigationEvent; any other
        // marker throws ClassCastException.
        when (val event = effect as NavigationEvent) {
            is WelcomeNavigation -> navigateTo { WelcomeFragment() }

            is PhoneNumberEntryNavigation -> navigateTo { PhoneNumberEntryFragment.newInstance(event.input) }

            is PhoneCodeEntryNavigation -> navigateTo { PhoneCodeEntryFragment.newInstance(event.input) }

            is PopUpToPhoneEntry -> {
                // Flag 0 (not POP_BACK_STACK_INCLUSIVE) keeps the entry named
                // "PhoneNumberEntryFragment" and pops only what sits above it; if no such entry
                // exists, nothing is popped.
                supportFragmentManager.popBackStack("PhoneNumberEntryFragment", 0)
            }

            is BackNavigation -> {
                navigateBack()
            }

            is SignUpNavigation -> {
                emitOutput(LoginCoordinatorOutput.NavigateToSignUp)
            }

            is HomeNavigation -> homeNavigator.openHomeActivity(this)

            is PasscodeEntryNavigation -> navigateTo { PasscodeEntryFragment.newInstance(event.input) }

            is CloseScreen -> finish()
            is OpenSupport -> intentLauncher.openUrl(this, getString(R.string.ch_support_fallback_url), false)
            is OpenGooglePay -> walletGooglePayNavigator.launch(this, googlePayLauncher, GooglePayFlowType.InitialCardOrder)
            is LocationSelectionRequested -> LocationSelectionNavigation.navigate(
                onboardingLocationsNavigator = onboardingLocationsNavigator,
                activity = this,
                launcher = locationRequest,
            )
            is ShowResendTimeoutToast -> {
                // The toast is shown first, then the resend control on the code entry screen is
                // re-enabled through the fragment manager so the user can retry.
                customToast.showToastResource(this, R.string.resend_error)
                PhoneCodeEntryFragment.enableResend(supportFragmentManager)
            }
            is ErrorDialogNavigation -> {
                // The tag comes from FragmentRequestKey for this activity, so dialog results can
                // be matched back to it.
                SimpleDialog.showContentDialog(event.dialogContent, supportFragmentManager, FragmentRequestKey.createTag(this))
            }
            is UpdatePhoneNavigation -> UpdatePhoneHelper.launch(updatePhoneNavigator, this, updatePhoneActivityNavigator)
            is DirectDepositTakeoverNavigation -> navigateTo { directDepositNavigator.takeOverFragment(event.input) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each fragment result key must match the key the child fragment posts with, or its result
        // never reaches the view model.
        registerResultListener("welcome_key") { result -> viewModel.onWelcomeResult(result) }

        registerResultListener("phone_code_entry_key") { result -> viewModel.onPhoneCodeEntryResult(result) }

        registerResultListener("passcode_entry_key") { result -> viewModel.onPasscodeEntryResult(result) }

        registerResultListener("phone_number_entry_key") { result -> viewModel.onPhoneNumberEntryResult(result) }

        // The request key of the direct deposit take-over screen is provided by its navigator.
        registerResultListener(directDepositNavigator.takeOverResultKey) { result ->
            viewModel.onDirectDepositTakeOverResult(result)
        }

        // LoginStarted is dispatched after all listeners are registered, so results from the first
        // screen it opens are not missed.
        dispatch(LoginStarted)
    }
}
