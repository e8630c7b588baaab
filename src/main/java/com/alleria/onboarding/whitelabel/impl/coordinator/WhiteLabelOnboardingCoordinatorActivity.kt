/*
 * Runs the white-label onboarding flow as a single activity that hosts one fragment at a time.
 * Screens report results under fixed keys, and each result is wrapped as an output and handed to
 * the view model. The view model answers through handleEffect with navigation commands, which
 * become fragment swaps, dialogs, launchers or view intents, while renderViewState only toggles
 * content and overlay visibility. The injected fields must be filled before onCreate runs, and
 * onCreate registers both result listeners before it shows the landing screen.
 */
package com.alleria.onboarding.whitelabel.impl.coordinator

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import android.os.Parcelable
import app.coordinator2.CoordinatorInjector
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.theme.CardType
import app.ui.searchrow.RedirectEffect
import app.ui5.ReminderLauncher
import appupdate.AppUpdateObserver
import app.auth.MaintenanceDependencies
import app.browser.launcher.BrowserLauncher
import com.alleria.onboarding.base.api.redirect.SignUpRedirectFragment
import com.alleria.onboarding.base.api.redirect.SignUpRedirectInput
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingFragment
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingInput
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingViewState
import coordinator.HandleLoginCoordinatorOutput
import coordinator.HandleWhiteLabelLandingOutput
import coordinator.ValnoDexClickedAction
import coordinator.WhiteLabelLandingViewModel
import updates.InAppUpdater as InAppUpdateHandler
import wallet.api.WalletBase
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.whitelabel.impl.R
import coordination.FinishScreen
import coordination.NavigateToLogin
import coordinator.NavigateToSignUp
import coordinator.NavigationCommand
import coordination.OpenLink
import coordination.OpenUrl
import coordination.RetryLoad
import coordinator.ShowDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.logging.Logger
import login.LoginNavigator
import app.mvi.BaseActivity
import signup.SignUpNavigator
import app.dialog.state.CoordinatorViewState

@AndroidEntryPoint
internal class WhiteLabelOnboardingCoordinatorActivity : BaseActivity() {

    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(CoordinatorInjector(this, 11))
    }

    @Inject
    lateinit var signUpNavigator: SignUpNavigator

    @Inject
    lateinit var loginNavigator: LoginNavigator

    @Inject
    lateinit var inAppUpdateHandler: InAppUpdateHandler

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    /**
     * Used only to start the maintenance reminder in onCreate.
     */
    @Inject
    lateinit var getAllScheduledMaintenance: MaintenanceDependencies

    /**
     * Supplies the coordinator input that the landing screen is built from and receives every
     * output forwarded by this activity.
     */
    override val viewModel: WhiteLabelLandingViewModel by viewModels()

    /**
     * Created as a field, so it exists before onCreate. The extra read under OUTPUT_KEY becomes
     * null when the result has no data, the extra is missing or it is not a WalletBase, and the
     * view model gets that null.
     */
    val loginLauncher = registerLauncher { result ->
        @Suppress("DEPRECATION")
        viewModel.handleOutput(HandleLoginCoordinatorOutput(result.data?.getParcelableExtra<Parcelable>(OUTPUT_KEY) as? WalletBase))
    }

    override fun renderViewState(viewState: ViewState) {
        // Any state that is not a CoordinatorViewState makes this cast throw ClassCastException.
        val state = viewState as CoordinatorViewState
        setContentVisible(state.isContentVisible)
        setOverlayVisible(state.isOverlayVisible)
    }

    override fun handleEffect(
        viewEffect: ViewStateMarker,
    ) {
        // Every effect is expected to be a NavigationCommand. The when below handles one branch
        // per command type.
        val effect = viewEffect as NavigationCommand
        when (effect) {
            is RetryLoad -> supportFragmentManager.popBackStack()
            is FinishScreen -> finish()
            is ShowDialog ->
                SimpleDialog.showContentDialog(
                    effect.dialogContent,
                    supportFragmentManager,
                    "WhiteLabelOnboardingCoordinatorActivity",
                )
            is NavigateToLogin -> loginNavigator.startLogin(this, loginLauncher)
            is NavigateToSignUp ->
                when (effect.signUpRedirectLinkRes) {
                    // With no redirect link resource, sign-up opens directly on the sign-up
                    // navigator, and the redirect screen is skipped.
                    null -> signUpNavigator.showOnActivity(this, SignUpCoordinatorInput.RegularSignUp, null)
                    else -> {
                        // The redirect screen goes over the landing; continuing reports back to
                        // the view model (under SIGN_UP_REDIRECT_KEY) rather than navigating
                        // directly. An Instacart card gets neither the note nor the help button.
                        val brand = theme?.brand
                        // A null theme gives a null brand, which is not equal to that card type,
                        // so the help button is shown in that case.
                        val notInstacartCard = brand != CardType.InstacartCard
                        // The same app name fills both the organisation name and the header of the
                        // redirect screen.
                        val appName = getString(R.string.app_code_name)
                        // Uses the default addToBackStack = true, so back and RetryLoad both
                        // return to the landing screen.
                        showScreen(
                            SignUpRedirectFragment(),
                            SignUpRedirectInput(
                                imageRes = effect.signUpRedirectImageRes,
                                orgName = appName,
                                headerText = appName,
                                bulletTexts = emptyList(),
                                redirectButtonText = getString(R.string.continue_caps),
                                logoUrl = null,
                                showGetHelpButton = notInstacartCard,
                            ),
                        )
                    }
                }

            is OpenLink ->
                try {
                    // When linkRes is null, nothing is launched and no dialog appears.
                    effect.linkRes?.let { linkRes ->
                        Intent(Intent.ACTION_VIEW).run {
                            val brandString = getString(linkRes)
                            data = Uri.parse(brandString)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // If no installed app can handle the URI, startActivity throws, and
                            // the catch below handles it.
                            startActivity(this)
                        }
                    }
                } catch (e: Exception) {
                    // A failed launch is logged first. The user then sees an OK-only dialog whose
                    // message includes the app name.
                    Logger.logError(e)
                    SimpleDialog.showCustomDialog(
                        title = getString(R.string.whitelabel_onboarding_error_open_link_title),
                        message =
                            getString(
                                R.string.whitelabel_onboarding_error_open_link_message,
                                getString(R.string.app_code_name),
                            ),
                        negativeButtonText = null,
                        positiveButtonText = getString(R.string.alert_button_ok),
                        tag = "WhiteLabelOnboardingCoordinatorActivity",
                        fragmentManager = supportFragmentManager,
                    )
                }
            is OpenUrl ->
                intentLauncher.openUrl(
                    this,
                    getString(R.string.website_tos),
                    false,
                )
        }
    }

    /**
     * super.onCreate runs first so that the injected fields and the view model are ready. The
     * update observer and the maintenance reminder then start before any screen is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (inAppUpdateHandler as AppUpdateObserver).attach(this)
        // The meaning of 2 is defined by the maintenance reminder, not here.
        ReminderLauncher.launchWithCurrentTime(getAllScheduledMaintenance, this, 2)

        // This key string equals WhiteLabelLandingFragment.WHITE_LABEL_LANDING_KEY, and that match
        // is what routes the landing buttons here. A null output still reaches the view model as
        // null.
        registerResultListener(WHITE_LABEL_LANDING_KEY) { output ->
            viewModel.handleOutput(HandleWhiteLabelLandingOutput(output as WhiteLabelLandingViewState?))
        }

        // Receives results from the sign-up redirect screen and passes them on as a nullable
        // RedirectEffect.
        registerResultListener(SIGN_UP_REDIRECT_KEY) { output -> viewModel.handleOutput(ValnoDexClickedAction(output as RedirectEffect?)) }

        // The landing shows the coordinator input's landing content; after recreation the
        // fragment manager restores it.
        if (savedInstanceState == null) {
            // Kept off the back stack, so the landing screen is the root. The landing screen's own
            // back handler then finishes the activity.
            showScreen(
                WhiteLabelLandingFragment(),
                WhiteLabelLandingInput((viewModel.input as WhiteLabelOnboardingCoordinatorInput).landingContent),
                addToBackStack = false,
            )
        }
    }

    // Shows a screen of the flow over the previous one; back returns to it.
    private fun showScreen(fragment: Fragment, input: Parcelable, addToBackStack: Boolean = true) {
        // Fragment arguments are restored with the fragment, so the input survives process death
        // and recreation.
        fragment.arguments = bundleOf("input_key" to input)
        // Replacing android.R.id.content swaps out whatever screen currently fills the window.
        val transaction = supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment)
        // The back-stack entry is what lets RetryLoad's popBackStack return to the previous
        // screen.
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    companion object {
        /**
         * Must stay equal to the string in WhiteLabelLandingFragment's constant of the same name.
         */
        private const val WHITE_LABEL_LANDING_KEY = "white_label_landing_key"
        private const val SIGN_UP_REDIRECT_KEY = "sign_up_redirect_key"
    }
}
