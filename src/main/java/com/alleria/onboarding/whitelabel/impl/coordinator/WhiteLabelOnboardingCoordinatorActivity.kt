package com.alleria.onboarding.whitelabel.impl.coordinator

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import appupdate.InAppUpdateHandler
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.whitelabel.impl.R
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingOutput
import com.google.android.gms.internal.measurement.u1_2
import coordination.FinishScreen
import coordination.NavigateToLogin
import coordinator.NavigateToSignUp
import coordinator.NavigationCommand
import coordination.OpenLink
import coordination.OpenUrl
import coordination.RetryLoad
import coordinator.ShowDialog
import coordination.WhiteLabelOnboardingCoordinatorActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import intents.IntentLauncher
import javax.inject.Inject
import app.logging.Logger
import login.LoginNavigator
import maintenance.MaintenanceChecker
import app.mvi.BaseActivity
import shared.checkForMaintenance
import signup.SignUpNavigator
import app.dialog.state.CoordinatorViewState

@AndroidEntryPoint
internal class WhiteLabelOnboardingCoordinatorActivity :
    BaseActivity<
        CoordinatorViewState,
        NavigationCommand,
        WhiteLabelOnboardingCoordinatorStateHolder,
        WhiteLabelOnboardingCoordinatorActivityViewModel,
    >() {
    @Inject
    lateinit var signUpNavigator: SignUpNavigator

    @Inject
    lateinit var loginNavigator: LoginNavigator

    @Inject
    lateinit var inAppUpdateHandler: InAppUpdateHandler

    @Inject
    lateinit var intentLauncher: IntentLauncher

    @Inject
    lateinit var getAllScheduledMaintenance: MaintenanceChecker

    override val viewModel: WhiteLabelOnboardingCoordinatorActivityViewModel by viewModels()

    /**
     * Registered as a property initializer, so the launcher exists from construction, before
     * onCreate runs. Login results come back through the view model.
     */
    val loginLauncher = registerForResult { result -> viewModel.onLoginResult(result) }

    override fun renderViewState(state: CoordinatorViewState) {
        showContent(state.isContentVisible)
        showLoader(state.isOverlayVisible)
    }

    override fun handleEffect(
        effect: NavigationCommand,
    ) {
        // Each navigation command is handled here once, as a one-off effect. Persistent UI is
        // driven only by renderViewState.
        when (effect) {
            is RetryLoad -> retryLoad()
            is FinishScreen -> finish()
            is ShowDialog ->
                SimpleDialog.showContentDialog(
                    effect.dialogContent,
                    supportFragmentManager,
                    "WhiteLabelOnboardingCoordinatorActivity",
                )
            is NavigateToLogin -> u1_2.e(loginNavigator, this, loginLauncher)
            is NavigateToSignUp ->
                when (effect.signUpRedirectLink) {
                    // A null redirect link skips the redirect screen and opens regular sign-up
                    // straight away.
                    null -> signUpNavigator.showOnActivity(this, SignUpCoordinatorInput.RegularSignUp, null)
                    else ->
                        setComposeContent {
                            // This replaces the whole onboarding content set in onCreate.
                            // Continuing reports back to the view model rather than navigating
                            // directly.
                            SignUpRedirectScreen(
                                brand = appConfiguration.brand,
                                imageRes = effect.signUpRedirectImageRes,
                                onContinue = { viewModel.onSignUpRedirectConfirmed() },
                            )
                        }
                }

            is OpenLink ->
                try {
                    // A null linkRes does nothing: no intent is started and no dialog is shown.
                    effect.linkRes?.let { linkRes ->
                        Intent(Intent.ACTION_VIEW).run {
                            val brandString = getString(linkRes)
                            data = Uri.parse(brandString)
                            // NEW_TASK lets the external viewer open in its own task instead of
                            // stacking on this onboarding activity.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(this)
                        }
                    }
                } catch (e: Exception) {
                    // Failures such as no app being able to handle the URI are logged. The user
                    // then sees an OK-only dialog instead of a crash.
                    Logger.logError(e)
                    SimpleDialog.showCustomDialog(
                        title = getString(R.string.whitelabel_onboarding_error_open_link_title),
                        message =
                            getString(
                                R.string.whitelabel_onboarding_error_open_link_message,
                                getString(R.string.app_code_name),
                            ),
                        negativeText = null,
                        positiveText = getString(R.string.alert_button_ok),
                        tag = "WhiteLabelOnboardingCoordinatorActivity",
                        fragmentManager = supportFragmentManager,
                    )
                }
            is OpenUrl ->
                intentLauncher.openUrl(
                    activity = this,
                    link = getString(R.string.website_tos),
                    false,
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first, because Hilt injects the fields used below during that
        // call.
        super.onCreate(savedInstanceState)
        inAppUpdateHandler.checkForUpdate(this)
        // The meaning of 2 is defined by checkForMaintenance, not here.
        getAllScheduledMaintenance.checkForMaintenance(this, 2)

        // The listeners are registered before the content is set, so a landing result is never
        // delivered without a receiver.
        registerResultListener(WHITE_LABEL_LANDING_KEY) { output: WhiteLabelLandingOutput ->
            when (output) {
                WhiteLabelLandingOutput.LogInClicked -> viewModel.onLogInTapped()
                WhiteLabelLandingOutput.SignUpClicked -> viewModel.onSignUpTapped()
            }
        }

        // This goes to the same handler as the redirect screen's continue button, so both paths
        // confirm the redirect the same way.
        registerResultListener(SIGN_UP_REDIRECT_KEY) { viewModel.onSignUpRedirectConfirmed() }

        setComposeContent { WhiteLabelOnboardingContent(viewModel = viewModel) }
    }

    companion object {
        /**
         * This must equal WhiteLabelLandingFragment.WHITE_LABEL_LANDING_KEY, or landing taps never
         * reach this activity.
         */
        private const val WHITE_LABEL_LANDING_KEY = "white_label_landing_key"
        private const val SIGN_UP_REDIRECT_KEY = "sign_up_redirect_key"
    }
}
