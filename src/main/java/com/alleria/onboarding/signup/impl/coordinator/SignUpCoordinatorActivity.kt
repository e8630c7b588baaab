/*
 * Runs the sign-up flow as a single activity. Each screen is a fragment that reports back through
 * a fragment-result key. Every key is forwarded to the SignUpFlowCoordinator view model, which
 * answers with NavigationAction effects. handleEffect turns each effect into a fragment
 * transaction, a dialog, a toast or a launch of another activity. Results from the wallet
 * onboarding, card activation and login activities come back through launchers and either reach
 * the view model, open home or close this activity. Back-stack entry names and fragment tags are
 * both the fragment's simple class name, and the pop-back and lookup helpers depend on that.
 */
package com.alleria.onboarding.signup.impl.coordinator

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.browser.launcher.BrowserLauncher
import app.comparisontable.ToastPresenter
import app.coordinator2.CoordinatorInjector
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.home.startup.SessionPlaceholder
import app.logging.Logger
import app.mvi.BaseActivity
import app.ui5.openHomeActivity
import app.walletonboarding.WalletOnboardingNavigator
import app.theme.CardType
import cardactivation.CardActivationNavigator
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import com.alleria.onboarding.base.api.entry.email.EmailEntryInput
import com.alleria.onboarding.base.api.entry.name.NameEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.redirect.SignUpRedirectFragment
import com.alleria.onboarding.base.api.redirect.SignUpRedirectInput
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.onboarding.base.api.welcome.WelcomeFragment
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionFragment
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.impl.R
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptFragment
import com.alleria.onboarding.signup.impl.citysearch.CitySearchFragment
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchFragment
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingFragment
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingInput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewFragment
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import login.LoginNavigator
import onboarding.signup.BackNavigation
import onboarding.signup.ChangePhoneNumberNavigation
import onboarding.signup.CloseFlow
import onboarding.signup.LaunchRedirectUrl
import onboarding.signup.NavigateToAppIntroduction
import onboarding.signup.NavigateToCardActivation
import onboarding.signup.NavigateToCitySearch
import onboarding.signup.NavigateToContactSupport
import onboarding.signup.NavigateToDuplicateEmailBottomSheet
import onboarding.signup.NavigateToEmailEntry
import onboarding.signup.NavigateToHome
import onboarding.signup.NavigateToLocationPasscode
import onboarding.signup.NavigateToLogin
import onboarding.signup.NavigateToNameEntry
import onboarding.signup.NavigateToOrganizationSearchLanding
import onboarding.signup.NavigateToPhoneCodeEntry
import onboarding.signup.NavigateToPhoneNumberEntry
import onboarding.signup.NavigateToSignUpInstantCardPrompt
import onboarding.signup.NavigateToSignUpLocationSelect
import onboarding.signup.NavigateToSignUpRedirect
import onboarding.signup.NavigateToSsoWebView
import onboarding.signup.NavigateToTerms
import onboarding.signup.NavigateToTermsPrimer
import onboarding.signup.NavigateToWalletOnboarding
import onboarding.signup.NavigateToWelcome
import onboarding.signup.NavigationAction
import onboarding.signup.OrganizationSearchRequest
import onboarding.signup.PhoneCodeResent
import onboarding.signup.ShowErrorDialog
import onboarding.signup.ShowRosterMatchBlocker
import onboarding.signup.SignUpFlowCoordinator
import support.ContactSupportNavigator
import workplace.effects.OrganizationSearchFlowType

/**
 * centralized coordinator activity for the Sign Up onboarding flow.
 *
 * handles navigation between sign up fragments and flow actions.
 */
@AndroidEntryPoint
internal class SignUpCoordinatorActivity : BaseActivity() {
    // region FragmentResultKey Constant
    private val LocationPasscodeFragmentResultKey="location_passcode_key"
    private val CityActivationFragmentResultResultKey="sign_up_instant_card_prompt_key"
    private val OrganizationLandingPageResultKey="organization_search_landing_key"
    private val OrganizationSearchFragmentResultKey="organization_search_key"
    private val CitySearchFragmentResultKey="location_search_key"
    private val CitySearchKey="city_search_key"
    private val SignUpRedirectResultKey="sign_up_redirect_key"
    private val NameEntryFragmentResultKey="name_entry_key"
    private val EmailEntryFragmentResultKey="email_entry_key"
    private val TermsResultKey="terms_key"
    private val WelcomeResultKey="welcome_key"
    private val DuplicateEmailBottomSheetResultKey="duplicate_email_bottom_sheet_key"
    private val AppIntroductionFragmentResultKey="app_introduction_key"
    private val GenericSimpleResultKey="generic_simple_key"
    private val SsoWebViewResultKey="sso_webview_key"
    private val PasscodeEntryResultKey="passcode_entry_key"
    private val PhoneCodeEntryResultKey="phone_code_entry_key"
    private val PhoneNumberFragmentResultKey="phone_number_entry_key"
//    endregion

    init {
        // The listener is added in init, before onCreate runs, so the injector is in place as soon
        // as a context exists.
        addOnContextAvailableListener(CoordinatorInjector(this, 6))
    }

    /**
     * The view model is created lazily on first access, which is the first result, effect or
     * view-state callback that touches it.
     */
    override val viewModel: SignUpFlowCoordinator by viewModels()

    //    region External Component launchers
     private val walletOnboardingLauncher = registerLauncher(::handleWalletOnboardingResult)

     /**
      * The launchers are built as property initializers, so they already exist before onCreate and
      * before any effect can use them.
      */
     private val cardActivationLauncher = registerLauncher(::handleCardActivationResult)

     private val loginLauncher = registerLauncher(::handleLoginResult)
//endregion

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    @Inject
    lateinit var cardActivationNavigator: CardActivationNavigator

    @Inject
    lateinit var walletOnboardingNavigator: WalletOnboardingNavigator

    @Inject
    lateinit var homeNavigator: SessionPlaceholder

    @Inject
    lateinit var loginNavigator: LoginNavigator

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    @Inject
    lateinit var customToast: ToastPresenter

    /**
     * super.onCreate runs first so the base activity's setup finishes before listeners and content
     * are added.
     */
    override fun onCreate(savedInstanceState:Bundle?){
        super.onCreate(savedInstanceState)
        // Each listener passes its own key on to the view model, which routes on the output's type.
        listOf(
            AppIntroductionFragmentResultKey, CityActivationFragmentResultResultKey, OrganizationSearchFragmentResultKey,
            CitySearchFragmentResultKey, OrganizationLandingPageResultKey, SignUpRedirectResultKey, NameEntryFragmentResultKey,
            EmailEntryFragmentResultKey, TermsResultKey, WelcomeResultKey, GenericSimpleResultKey, LocationPasscodeFragmentResultKey,
            CitySearchKey, SsoWebViewResultKey, PasscodeEntryResultKey, PhoneCodeEntryResultKey, DuplicateEmailBottomSheetResultKey,
            PhoneNumberFragmentResultKey,
        ).forEach { key ->
            registerResultListener(key) { result -> viewModel.onFragmentResult(key, result) }
        }
        // The screens draw themselves in android.R.id.content; the coordinator adds the loading overlay.
        setScreenContent {}
    }

    override fun renderViewState(viewState: ViewState) {
        // The unchecked cast throws ClassCastException if the base class ever passes a state that
        // is not a CoordinatorViewState.
        val state = viewState as CoordinatorViewState
        setContentVisible(state.isContentVisible)
        setOverlayVisible(state.isOverlayVisible)
    }

    /**
     * Routes coordinator effects to navigation.
     */
    override fun handleEffect(viewEffect: ViewStateMarker) {
        // Effects that are not a NavigationAction are dropped silently; only NavigationAction
        // subtypes missing from the branches below reach the warning log.
        val effect = viewEffect as? NavigationAction ?: return
        when (effect) {
            is BackNavigation -> navigateBack()
            is ChangePhoneNumberNavigation->navigateToPhoneNumberFragmentEntryFromUpdate()

            // Navigate to specific fragments
            is NavigateToSignUpInstantCardPrompt -> showScreen(SignUpInstantCardPromptFragment(), NoInput, addToBackStack = false)
            is NavigateToAppIntroduction -> showScreen(AppIntroductionFragment(), NoInput)
            is OrganizationSearchRequest -> navigateOrganizationSearch()
            is NavigateToOrganizationSearchLanding -> showScreen(OrganizationSearchLandingFragment(), OrganizationSearchLandingInput(effect.organization))
            is NavigateToCitySearch -> showScreen(CitySearchFragment(), CitySearchInput(effect.orgId, effect.orgName, showClose = true))
            is NavigateToSignUpLocationSelect -> navigateTo(effect)
            is NavigateToLocationPasscode -> navigateLocationPasscode(effect)
            is NavigateToSignUpRedirect -> navigateSignUpRedirect(effect)
            is NavigateToPhoneNumberEntry -> showScreen(PhoneNumberEntryFragment(), PhoneNumberEntryInput())
            is NavigateToNameEntry -> showScreen(NameEntryFragment(), NoInput)
            is NavigateToEmailEntry -> navigateEmail(effect)
            is NavigateToTermsPrimer -> showScreen(GenericSimpleFragment(), effect.input)
            is NavigateToTerms -> showScreen(TermsFragment(), effect.input)
            is NavigateToPhoneCodeEntry -> showScreen(PhoneCodeEntryFragment(), effect.input)
            is PhoneCodeResent -> PhoneCodeEntryFragment.enableResend(supportFragmentManager)
            is NavigateToDuplicateEmailBottomSheet -> showScreen(DuplicateEmailBottomSheetFragment(), effect.input)
            is NavigateToWelcome -> showScreen(WelcomeFragment(), effect.input)
            is NavigateToSsoWebView -> showScreen(SsoWebViewFragment(), effect.input)
            // WalletNavigation
            is NavigateToWalletOnboarding -> navigateToWalletOnboardingExternal(effect)
            // CardActivationNavigation
            is NavigateToCardActivation -> cardActivationNavigator.navigateToCardActivation(this, effect.activationType, cardActivationLauncher)

            // MainNavigation
            is NavigateToContactSupport -> contactSupportNavigator.openContactSupport(this, "SignUpCoordinatorActivity")
            is NavigateToLogin -> loginNavigator.startLogin(this, loginLauncher)
            is NavigateToHome -> openHomeActivity(homeNavigator, this)
            is LaunchRedirectUrl ->navigateRedirectUrl(effect)
            is ShowErrorDialog -> navigateErrorDialog(effect)
            is ShowRosterMatchBlocker -> presentErrorToast()
            is CloseFlow-> finish()
            else -> Logger.warning("Unhandled sign-up effect $effect")
        }
    }

    // Shows a screen of the flow over the previous one; back returns to it. Bottom sheets are shown
    // as dialogs above the current screen.
    private fun showScreen(fragment: Fragment, input: Parcelable, addToBackStack: Boolean = true) {
        // The input is stored under "input_key" in a fresh arguments bundle, which replaces any
        // arguments the fragment already had.
        fragment.arguments = bundleOf("input_key" to input)
        // Bottom sheets and other DialogFragments are shown on top of the current screen and never
        // get a back-stack entry from this method. addToBackStack has no effect for them.
        if (fragment is DialogFragment) {
            fragment.show(supportFragmentManager, fragment.javaClass.simpleName)
            return
        }
        // The fragment replaces whatever is in android.R.id.content. Its tag is its simple class
        // name, which is the tag navigateEmail later looks up as "EmailEntryFragment".
        val transaction = supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, fragment.javaClass.simpleName)
        // The entry name is also the simple class name, so
        // popBackStack("PhoneNumberEntryFragment", 0) can return to that screen. With
        // addToBackStack false, as for the instant card prompt, back cannot return to the screen
        // this one replaced.
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
        // commit is asynchronous, so the new fragment is not yet attached when this method
        // returns.
        transaction.commit()
    }

    /** Pops one screen; on the first screen the flow ends. */
    private fun navigateBack() {
        // With entries on the stack one is popped; with none, for example on the first screen or
        // after a screen shown without a back-stack entry, the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    private fun navigateLocationPasscode(action: NavigateToLocationPasscode){
        showScreen(
            LocationPasscodeFragment(),
            LocationPasscodeInput(action.locationId, showClose = true),
        )
    }

    /**
     * Builds a redirect screen from the organization's name and logo, with no image resource and
     * no bullets.
     */
    private fun navigateSignUpRedirect(action: NavigateToSignUpRedirect){
        // The redirect screen shows the organization's name and logo; its button opens the
        // organization's own sign-up. An Instacart card gets no help button.
        val notInstacartCard = theme?.brand != CardType.InstacartCard
        // showGetHelpButton is false only when the theme's brand equals the card type compared
        // above. A null theme makes the comparison true, so the button shows.
        showScreen(
            SignUpRedirectFragment(),
            SignUpRedirectInput(
                imageRes = null,
                orgName = action.orgName,
                headerText = action.orgName,
                bulletTexts = emptyList(),
                redirectButtonText = getString(R.string.continue_caps),
                logoUrl = action.logoUrl,
                showGetHelpButton = notInstacartCard,
            ),
        )
    }

    private fun navigateEmail(action: NavigateToEmailEntry){
        // The lookup uses the tag set in showScreen. It is null when no email screen is in the
        // fragment manager.
        val emailEntryFragment = supportFragmentManager.findFragmentByTag("EmailEntryFragment") as? EmailEntryFragment
        // Both conditions must hold. If popBackToEmailEntry is set but no email screen exists, a
        // new one is pushed instead.
        if (action.popBackToEmailEntry&&emailEntryFragment!=null){
            // Flag 0 pops every entry above the one named "EmailEntryFragment" and leaves that
            // screen visible with its existing state.
            supportFragmentManager.popBackStack("EmailEntryFragment", 0)
        }else{
            showScreen(EmailEntryFragment(), EmailEntryInput.Onboarding)
        }
    }

//=================================WalletNavigation======================================

    private fun navigateToWalletOnboardingExternal(action: NavigateToWalletOnboarding){
        // The wallet onboarding input copies three fields of the effect one to one.
        val input = WalletOnboardingCoordinatorInput(
            instantCardLookUpResult = action.instantCardLookUpResult,
            usingLocationLink = action.isUsingLocationLink,
            passcodeConfirmed = action.isPasscodeConfirmed
        )
        walletOnboardingNavigator.navigateToWalletOnboarding(this, walletOnboardingLauncher, input)
    }

    /**
     * RESULT_OK hands off to home. A cancel leaves the user on the current sign-up screen. Any
     * other result code is ignored.
     */
    private fun handleWalletOnboardingResult(result: ActivityResult){
        when(result.resultCode){
            Activity.RESULT_OK-> openHomeActivity(homeNavigator, this)
            Activity.RESULT_CANCELED -> {}
        }
    }

//=================================CardActivationNavigation======================================

    private fun handleCardActivationResult(result: ActivityResult){
        when(result.resultCode){
            // The card activation's output goes on to the view model; a cancelled card
            // activation closes the sign-up flow when nothing else is on screen.
            Activity.RESULT_OK -> {
                // getParcelableExtra is deprecated from API 33 but still works. Because of the
                // safe cast, a missing extra or one of another type reaches the view model as
                // null.
                @Suppress("DEPRECATION")
                val output = result.data?.getParcelableExtra<Parcelable>(OUTPUT_KEY) as? CardActivationCoordinatorOutput
                viewModel.onCardActivationOutput(output)
            }
            // The flow closes only when no fragment is attached, for example when card activation
            // was launched before any sign-up screen was shown. Otherwise the user stays on the
            // current screen.
            Activity.RESULT_CANCELED -> if (supportFragmentManager.fragments.isEmpty()) finish()
        }
    }

    /**
     * Cancelled or other results leave the sign-up flow open.
     */
    private fun handleLoginResult(result: ActivityResult) {
        // A finished log-in ends the sign-up as well.
        if (result.resultCode == Activity.RESULT_OK) finish()
    }

//=================================Main Navigation=================================

    private fun navigateRedirectUrl(action: LaunchRedirectUrl){
        // A null, empty or whitespace-only URL skips the launch and goes straight to the "can't
        // access site" dialog.
        if (!action.url.isNullOrBlank()) {
            try {
                val intent =
                    Intent(Intent.ACTION_VIEW).apply {
                        setData(Uri.parse(action.url))
                        // FLAG_ACTIVITY_NEW_TASK opens the browser as its own task rather than on
                        // top of this activity's task.
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                // When no installed app handles ACTION_VIEW for this URI, startActivity throws
                // ActivityNotFoundException, and the catch below logs it and shows the same
                // dialog.
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.d(e)
                showErrorDialog(this, action)
            }
        } else {
            showErrorDialog(this, action)
        }

    }

    private fun navigateErrorDialog(action: ShowErrorDialog){
        // The dialog's tag is "SignUpCoordinatorActivity", the same tag the companion's redirect
        // error dialog uses.
        SimpleDialog.showContentDialog(action.dialogContent, supportFragmentManager, "SignUpCoordinatorActivity")
        if (action.closeOnDismiss) {
            // The callback is registered only for dialogs that should end the flow. Passing false
            // means fragments of child fragment managers are not watched.
            supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                        // The callback matches any fragment with this tag that is being removed,
                        // so it also fires for a redirect error dialog dismissed while it is still
                        // registered. It removes itself first so that finish runs at most once.
                        if (f.tag == "SignUpCoordinatorActivity" && f.isRemoving) {
                            fm.unregisterFragmentLifecycleCallbacks(this)
                            finish()
                        }
                    }
                },
                false,
            )
        }
    }

    /**
     * Pops the back stack back to [PhoneNumberEntryFragment].
     */
    private fun navigateToPhoneNumberFragmentEntryFromUpdate(){
        // Flag 0 keeps the phone number screen and pops everything above it. If no entry has that
        // name, nothing is popped.
        supportFragmentManager.popBackStack("PhoneNumberEntryFragment", 0)
    }

    /**
     * Navigates to [OrganizationSearchFragment]
     */
    private fun navigateOrganizationSearch() {
        // The search is always opened with the SignUp flow type and gets a back-stack entry.
        showScreen(OrganizationSearchFragment(), OrganizationSearchInput(OrganizationSearchFlowType.SignUp))
    }

    /**
     * Navigates to [LocationSearchFragment] with the locations the city search found.
     */
    private fun navigateTo(action: NavigateToSignUpLocationSelect){
        // filterIsInstance keeps only elements that are SearchLocation and drops the others. If
        // none qualify, the screen gets an empty list.
        showScreen(
            LocationSearchFragment(),
            LocationSearchInput(
                flowReason = LocationSelectionFlow.SIGN_UP,
                orgId = action.orgId,
                searchString = action.searchString,
                locations = action.locations.filterIsInstance<SearchLocation>(),
            ),
        )
    }

    /**
     * Show error toast when an error occurs.
     */
    private fun presentErrorToast(){
        // The same generic error string is used for every roster-match blocker, whatever the
        // cause.
        customToast.showToastResource(this, R.string.common_error_generic)
    }

    /**
     * The dialog helper takes the activity as an argument so it can build strings and reach the
     * fragment manager without an instance method.
     */
    companion object {
        fun showErrorDialog(activity: SignUpCoordinatorActivity, action: LaunchRedirectUrl) {
            val titleText: String = activity.getString(R.string.onboarding_error_cant_access_site_title)
            // The message template gets the organization's name, or the app name when orgName is
            // null. For example, a null orgName fills the placeholder with common_main_app_name.
            val messageText: String =
                activity.getString(
                    R.string.onboarding_error_cant_access_site,
                    action.orgName ?: activity.getString(R.string.common_main_app_name),
                )

            // The dialog has a single OK button. Its "SignUpCoordinatorActivity" tag is what the
            // close-on-dismiss callback in navigateErrorDialog matches on.
            SimpleDialog.showCustomDialog(
                title = titleText,
                message = messageText,
                positiveButtonText = activity.getString(R.string.common_ok),
                fragmentManager = activity.supportFragmentManager,
                tag = "SignUpCoordinatorActivity",
            )
        }
    }
}
