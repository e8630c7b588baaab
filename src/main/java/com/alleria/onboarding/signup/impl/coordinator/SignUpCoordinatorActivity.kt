package com.alleria.onboarding.signup.impl.coordinator

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import navigation.OnboardingBaseNavigator
import app.browser.launcher.BrowserLauncher
import cardactivation.CardActivationNavigator
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.signup.impl.R
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import app.ui5.ViewModelFactoryProvider
import common.launchUpdatePhone
import common.openContactSupport
import common.openHomeActivity
import app.di2.ActivityComponentManager
import app.ui.image.CreationExtrasHelper
import fragments.currentFragment
import generated.GeneratedComponentManager
import generic.Navigator
import home.MainActivityNavigator
import javax.inject.Inject
import locations.OnboardingLocationsNavigator
import app.logging.Logger
import app.mvi.BaseActivity
import navigators.AppNavigator
import onboarding.signup.BackNavigation
import onboarding.signup.ChangePhoneNumberNavigation
import signup.CloseFlow
import signup.ConnectedAccountType
import signup.ErrorStateAction
import onboarding.signup.LaunchRedirectUrl
import onboarding.signup.NavigateToAppIntroduction
import onboarding.signup.NavigateToCardActivation
import onboarding.signup.NavigateToCitySearch
import signup.NavigateToContactSupport
import onboarding.signup.NavigateToDuplicateEmailBottomSheet
import onboarding.signup.NavigateToEmailEntry
import signup.NavigateToGenericSimple
import signup.NavigateToHome
import onboarding.signup.NavigateToLocationPasscode
import signup.NavigateToNameEntry
import onboarding.signup.NavigateToOrganizationSearchLanding
import onboarding.signup.NavigateToPhoneCodeEntry
import onboarding.signup.NavigateToSignUpLocationSelect
import onboarding.signup.NavigateToSignUpRedirect
import onboarding.signup.NavigateToSsoWebView
import onboarding.signup.NavigateToTerms
import onboarding.signup.NavigateToTermsPrimer
import signup.NavigateToUpdatePhone
import onboarding.signup.NavigateToWalletOnboarding
import onboarding.signup.NavigateToWelcome
import signup.OpenSupportPage
import onboarding.signup.OrganizationSearchRequest
import onboarding.signup.ResetCardLookUpEffect
import onboarding.signup.ShowErrorDialog
import signup.ShowSignUpLocationPrompt
import signup.SignUpCoordinatorEffect
import onboarding.signup.SignUpFlowCoordinator
import onboarding.signup.SignUpTheme
import onboarding.signup.TroubleshootingNavigation
import app.dialog.state.CoordinatorViewState
import app.comparisontable.ToastPresenter
import utils.screenName
import utils.takeIfTrue
import wallet.WalletOnboardingNavigator

/**
 * centralized coordinator activity for the Sign Up onboarding flow.
 *
 * handles navigation between sign up fragments and flow actions.
 */
internal class SignUpCoordinatorActivity :
    BaseActivity<SignUpFlowCoordinator, CoordinatorViewState, SignUpCoordinatorEffect>(), GeneratedComponentManager<Any> {
    // region FragmentResultKey Constant
    private val LocationPasscodeFragmentResultKey="location_passcode_key"
    /**
     * Each key must match the key the matching fragment uses when it sets its result; if one
     * changes, that screen's result stops reaching the view model.
     */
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

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var contextHolder: CreationExtrasHelper? = null

    private val lock = Any()
    private var hasInjection = false

    init {
        // Injection runs when a context first becomes available, which is before onCreate, so the
        // lateinit navigators are set by the time onCreate uses them.
        addOnContextAvailableListener { injectOnce() }
    }

    /**
     * The view model is created lazily through defaultViewModelProviderFactory, so it is first
     * reached after injection has run.
     */
    override val viewModel: SignUpFlowCoordinator by viewModels()

    //    region External Component fragment launchers
     private val walletOnboardingLauncher = registerForResult(::handleWalletOnboardingResult)

     private val cardActivationLauncher = registerForResult(::handleCardActivationResult)

     private val updatePhoneLauncher = registerForResult(::handleUpdatePhoneResult)
//endregion

    @Inject
    lateinit var onboardingBaseNavigator: OnboardingBaseNavigator

    @Inject
    lateinit var onboardingLocationsNavigator: OnboardingLocationsNavigator

    @Inject
    lateinit var updatePhoneNavigator: AppNavigator

    @Inject
    lateinit var contactSupportNavigator: AppNavigator

    @Inject
    lateinit var cardActivationNavigator: CardActivationNavigator

    @Inject
    lateinit var genericNavigator: Navigator

    @Inject
    lateinit var walletOnboardingNavigator: WalletOnboardingNavigator

    @Inject
    lateinit var homeNavigator: MainActivityNavigator

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    @Inject
    lateinit var customToast: ToastPresenter

    /**
     * View models get the activity factory, which takes the default factory as an argument.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactoryProvider.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Every fragment result listener is registered before the first screen is shown, so a result
     * delivered right after launch or restore reaches the view model.
     */
    override fun onCreate(savedInstanceState:Bundle?){
        onSavedInstanceState(savedInstanceState)
        onboardingBaseNavigator.let {
            // Each listener passes its own key on to the view model, which uses the key to tell
            // which screen produced the result.
            listenForFragmentResult(AppIntroductionFragmentResultKey) { result -> viewModel.onFragmentResult(AppIntroductionFragmentResultKey, result) }
            listenForFragmentResult(CityActivationFragmentResultResultKey) { result -> viewModel.onFragmentResult(CityActivationFragmentResultResultKey, result) }
            listenForFragmentResult(OrganizationSearchFragmentResultKey) { result -> viewModel.onFragmentResult(OrganizationSearchFragmentResultKey, result) }
            listenForFragmentResult(CitySearchFragmentResultKey) { result -> viewModel.onFragmentResult(CitySearchFragmentResultKey, result) }
            listenForFragmentResult(OrganizationLandingPageResultKey) { result -> viewModel.onFragmentResult(OrganizationLandingPageResultKey, result) }
            listenForFragmentResult(SignUpRedirectResultKey) { result -> viewModel.onFragmentResult(SignUpRedirectResultKey, result) }
            listenForFragmentResult(NameEntryFragmentResultKey) { result -> viewModel.onFragmentResult(NameEntryFragmentResultKey, result) }
            listenForFragmentResult(EmailEntryFragmentResultKey) { result -> viewModel.onFragmentResult(EmailEntryFragmentResultKey, result) }
            listenForFragmentResult(TermsResultKey) { result -> viewModel.onFragmentResult(TermsResultKey, result) }
            listenForFragmentResult(WelcomeResultKey) { result -> viewModel.onFragmentResult(WelcomeResultKey, result) }
        }
        genericNavigator.let {
            listenForFragmentResult(GenericSimpleResultKey) { result -> viewModel.onFragmentResult(GenericSimpleResultKey, result) }
        }
        onboardingLocationsNavigator.let {
            listenForFragmentResult(LocationPasscodeFragmentResultKey) { result -> viewModel.onFragmentResult(LocationPasscodeFragmentResultKey, result) }
            listenForFragmentResult(CitySearchKey) { result -> viewModel.onFragmentResult(CitySearchKey, result) }
            listenForFragmentResult(SsoWebViewResultKey) { result -> viewModel.onFragmentResult(SsoWebViewResultKey, result) }
            listenForFragmentResult(PasscodeEntryResultKey) { result -> viewModel.onFragmentResult(PasscodeEntryResultKey, result) }
            listenForFragmentResult(PhoneCodeEntryResultKey) { result -> viewModel.onFragmentResult(PhoneCodeEntryResultKey, result) }
            listenForFragmentResult(DuplicateEmailBottomSheetResultKey) { result -> viewModel.onFragmentResult(DuplicateEmailBottomSheetResultKey, result) }
            listenForFragmentResult(PhoneNumberFragmentResultKey) { result -> viewModel.onFragmentResult(PhoneNumberFragmentResultKey, result) }
        }

        // The starting screen is chosen only after all listeners are in place.
        navigateToInitialScreen(SignUpTheme.THEME)
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        renderLoading(viewState.isLoading)
        renderDialog(viewState.dialog)
    }

    /**
     * Routes coordinator effects to navigation.
     */
    override fun handleEffect(effect: SignUpCoordinatorEffect) {
        // This when covers every effect type the coordinator emits. Each branch either moves to a
        // fragment, opens an external activity, shows a dialog or toast, or ends the flow.
        when (effect) {
            is BackNavigation -> navigateBack()
            is ChangePhoneNumberNavigation->navigateToPhoneNumberFragmentEntryFromUpdate()

            // Navigate to specific fragments
            is NavigateToAppIntroduction ->navigateAppIntro(effect)
            is OrganizationSearchRequest -> navigateOrganizationSearch()
            is ShowSignUpLocationPrompt ->navigateTo(effect)
            is NavigateToOrganizationSearchLanding ->navigateTo(effect)
            is NavigateToCitySearch -> navigateTo(effect)
            is NavigateToSignUpLocationSelect -> navigateTo(effect)
            is NavigateToLocationPasscode -> navigateLocationPasscode(effect)
            is NavigateToSignUpRedirect -> navigateSignUpRedirect(effect)
            is NavigateToNameEntry -> navigateName()
            is NavigateToEmailEntry -> navigateEmail(effect)
            is NavigateToTermsPrimer -> navigateTermsPrimer(effect)
            is NavigateToTerms -> navigateToTerms(effect)
            is ResetCardLookUpEffect -> navigateToCardLookUp()
            is ConnectedAccountType -> navigateTo()
            is NavigateToPhoneCodeEntry ->navigateTo(effect)
            is ErrorStateAction -> presentErrorToast()
            is NavigateToDuplicateEmailBottomSheet -> navigateTo(effect)

            //GenericSimpleNavigation
            is NavigateToGenericSimple-> navigateToGenericSimple()
            //InAppWebViewNavigation
            is NavigateToWelcome-> navigateToWelcome(effect)
            is NavigateToSsoWebView-> navigateToSso(effect)
            // WalletNavigation
            is NavigateToWalletOnboarding -> navigateToWalletOnboardingExternal(effect.instantCardLookUpResult,effect.isUsingLocationLink,effect.isPasscodeConfirmed)
            // CardActivationNavigation
            is NavigateToCardActivation -> navigateToCardActivationExternal(effect)
            // EditProfileNavigation
            is NavigateToUpdatePhone -> navigateToUpdatePhoneExternal()

            // MainNavigation
            is NavigateToContactSupport -> navigateToContactSupport()
            is NavigateToHome ->  navigateToHomeScreen()
            is LaunchRedirectUrl ->navigateRedirectUrl(effect)
            is OpenSupportPage -> navigateToSupportPage()
            is ShowErrorDialog -> navigateErrorDialog(effect)
            is CloseFlow-> finish()
            is TroubleshootingNavigation ->navigateToTroubleshoot()
        }
    }



    private fun navigateLocationPasscode(action: NavigateToLocationPasscode){
        navigateToFragment {
            LocationPasscodeFragment.newInstance(
                action.locationId,
                action.locationName,
                action.orgName,
                PasscodeVersion.LOCATION_PASSCODE)
        }
    }

    private fun navigateAppIntro(action: NavigateToAppIntroduction){
        navigateToFragment {
            AppIntroductionFragment.newInstance(
                action.orgName,
                action.locationId,
                action.locationName,
                action.appIntroductionNavigationReason
            )
        }
    }

    private fun navigateSignUpRedirect(action: NavigateToSignUpRedirect){
        navigateToFragment {
            SignUpRedirectFragment.newInstance(
                locationName = action.locationName,
                redirectUrl = action.redirectUrl,
                allowBackNavigation = action.allowBackNavigation
            )
        }
    }

    private fun navigateName(){
        navigateToFragment { NameEntryFragment() }
    }

    private fun navigateEmail(action: NavigateToEmailEntry){
        // The fragment is looked up by the tag "EmailEntryFragment"; if it is not found, the
        // result is null.
        val emailEntryFragment = supportFragmentManager.findFragmentByTag("EmailEntryFragment") as? EmailEntryFragment
        // Popping back is only tried when the effect asks for it and the email entry fragment is
        // still in the manager; otherwise a new email entry screen is pushed.
        if (action.popBackToEmailEntry&&emailEntryFragment!=null){
            supportFragmentManager.U(1, "EmailEntryFragment")

        }else{
            navigateToFragment { EmailEntryFragment.newInstance() }
        }
    }

    private fun navigateTermsPrimer(action: NavigateToTermsPrimer){
        navigateToFragment {
            TermsPrimerFragment.newInstance(
                action.locationId
            )
        }
    }

    private fun navigateToTerms(action: NavigateToTerms){
        navigateToFragment {
            TermsFragment.newInstance(action.content
            )
        }
    }


    private fun navigateToGenericSimple(){
        genericNavigator.let {
            // Nothing is pushed when the generic simple screen is already on top, so repeat
            // effects do not stack copies of it.
            if (supportFragmentManager.currentFragment() !is GenericSimpleFragment){
                navigateToFragment { GenericSimpleFragment() }
            }
        }
    }

//=================================INAPPWEBVIEW======================================

    private fun navigateToWelcome(action: NavigateToWelcome){
        navigateToFragment {
            action.run {
                InAppWebViewFragment.newInstance(
                    deeplink?.url,
                    targetUrl,
                    appendHeader,
                    loadJavascriptBridge,
                    navigationFlow,
                    deeplinkId
                )
            }
        }

    }

    private fun navigateToSso(action: NavigateToSsoWebView){
        navigateToFragment {
            action.run {
                InAppWebViewFragment.newInstance(
                    deeplink?.url,
                    targetUrl,
                    appendHeader,
                    loadJavascriptBridge,
                    shouldCacheCookie,
                    cookieOverrideId
                )
            }
        }

    }

//=================================WalletNavigation======================================

    private fun navigateToWalletOnboardingExternal(instantCardLookUpResult: InstantCardLookUpResult?,  isUsingLocationLink: Boolean, isPasscodeConfirmed: Boolean ){
        val input = WalletOnboardingCoordinatorInput(
            instantCardLookUpResult = instantCardLookUpResult,
            isUsingLocationLink = isUsingLocationLink,
            isPasscodeConfirmed = isPasscodeConfirmed
        )
        // The result comes back through walletOnboardingLauncher to handleWalletOnboardingResult.
        walletOnboardingNavigator.navigateToWalletOnboarding(this, walletOnboardingLauncher, input)
    }

    private fun handleWalletOnboardingResult(result: ActivityResult){
        when(result.resultCode){
            // A successful wallet onboarding goes home. A cancel leaves the user in this flow.
            Activity.RESULT_OK-> homeNavigator.openHomeActivity(this)
            Activity.RESULT_CANCELED -> {}
        }
    }

//=================================CardActivationNavigation======================================

    private fun navigateToCardActivationExternal(action: NavigateToCardActivation){
        cardActivationNavigator.navigateToCardActivation(this,action.activationType,cardActivationLauncher)
    }


    private fun handleCardActivationResult(result: ActivityResult){
        when(result.resultCode){
            // Unlike the wallet case, a cancelled card activation closes the sign-up flow.
            Activity.RESULT_OK->homeNavigator.openHomeActivity(this)
            Activity.RESULT_CANCELED->finish()
        }
    }

//=================================EditProfileNavigation======================================
    private fun navigateToUpdatePhoneExternal(){
        updatePhoneNavigator.launchUpdatePhone(this,updatePhoneLauncher)
    }

    private fun handleUpdatePhoneResult(result: ActivityResult) {
        when (result.resultCode) {
            // Only a successful update tells the view model; a cancel changes nothing.
            Activity.RESULT_OK -> viewModel.onPhoneNumberUpdated()
            Activity.RESULT_CANCELED -> Unit
        }
    }


//=================================SupportNavigation======================================
    private fun navigateToContactSupport(requestedBy: String = "SignUpCoordinatorActivity"){
        contactSupportNavigator.openContactSupport(this,requestedBy)
    }

//=================================Main Navigation=================================
    private fun navigateToHomeScreen(){
        homeNavigator.openHomeActivity(this)
    }

    private fun navigateRedirectUrl(action: LaunchRedirectUrl){
        // A null or blank URL skips the launch and shows the "can't access site" dialog straight
        // away.
        if (!action.url.isNullOrBlank()) {
            try {
                val intent =
                    Intent(Intent.ACTION_VIEW).apply {
                        setData(Uri.parse(action.url))
                        // NEW_TASK opens the link in its own task, apart from this flow.
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.d(e)
                showErrorDialog(this, action)
            }
        } else {
            showErrorDialog(this, action)
        }

    }

    private fun navigateToSupportPage(){
        val url = getString(R.string.onboarding_support_link)
        // The support and troubleshooting links both come from string resources and are opened
        // with the same false flag.
        intentLauncher.openUrl(this, url,false)
    }

    private fun navigateToTroubleshoot(){
        val url = getString(R.string.onboarding_troubleshooting_link)
        intentLauncher.openUrl(this, url,false)
    }

    private fun navigateErrorDialog(action: ShowErrorDialog){
        SimpleDialog.showErrorDialog(
            action.content,
            supportFragmentManager,
            screenName(this),
            takeIfTrue(action.closeOnDismiss) { finish() }
        )
    }



/* New Email Entry Screen=================================================================*/

    private fun navigateTo(action: NavigateToDuplicateEmailBottomSheet){
        showBottomSheet {
            DuplicateEmailBottomSheet.newInstance(
                action.notYouButtonClicked,
                action.duplicateEmail
            )
        }
    }



    /**
     * Navigate to connected account verification email screen.
     */
    private fun navigateTo(){
        navigateToFragment {
            EmailVerificationSentFragment.newInstance(
                EmailSource.GOOGLE
            )
        }

    }

    private fun navigateToCardLookUp(){
        navigateToFragment { InstantCardLookUpFragment() }
    }

    /* New Phone Entry Screen=================================================================*/

    private fun navigateTo(action: NavigateToPhoneCodeEntry){
        navigateToFragment {
            PhoneCodeEntryFragment.newInstance(
                phoneNumberEntry = action.strippedPhoneNumber
            )
        }
    }


    /**
     * Pops the back stack back to [PhoneNumberEntryFragment].
     */
    private fun navigateToPhoneNumberFragmentEntryFromUpdate(){
        supportFragmentManager.U(0,"PhoneNumberEntryFragment" )
    }


    /**
     * Shows the sign up location prompt.
     */
    private fun navigateTo(action: ShowSignUpLocationPrompt){
        navigateToFragment { AppPrompt.newInstance(action) }
    }


    /**
     * Navigates to [OrganizationSearchFragment]
     */
    private fun navigateOrganizationSearch() {
        navigateToFragment { OrganizationSearchFragment.newInstance() }
    }


    /**
     * Navigates to the [OrganizationSearchLandingFragment]
     */
    private fun navigateTo(action: NavigateToOrganizationSearchLanding){
        navigateToFragment { OrganizationSearchLandingFragment() }
    }


    /**
     * Navigates to [CitySearchFragment].
     */
    private fun navigateTo(action: NavigateToCitySearch){
        navigateToFragment {
            CitySearchFragment.newInstance(
                true
            )
        }
    }


    /**
     * Navigates to [LocationsSelectFragment].
     */
    private fun navigateTo(action: NavigateToSignUpLocationSelect){
            navigateToFragment { LocationsSelectFragment() }
    }

    /**
     * Show error toast when an error occurs.
     */
    private fun presentErrorToast(){
        // After the generic error toast, resend is turned back on in the phone code entry screen
        // so the user can retry.
        customToast.showToastResource(this, R.string.common_error_generic)
        PhoneCodeEntryFragment.enableResend(supportFragmentManager)
    }


//    #region coordinator lifecycle
    override fun onDestroy() {
        super.onDestroy()
        // Clears the extras after the base teardown so the holder drops what it took from this
        // activity.
        contextHolder?.extras = null
    }

    internal fun getActivityComponentManager(): ActivityComponentManager {
        // Double-checked locking: the volatile field is read without the lock, then re-checked
        // under it, so at most one ActivityComponentManager is created even if two threads race
        // here.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        // The cast cannot fail, because by this point the field has been assigned inside the lock.
        return componentManager as ActivityComponentManager
    }

    override fun generatedComponent(): Any {
        return getActivityComponentManager().generatedComponent()
    }

    /**
     * The flag makes repeat context-available callbacks a no-op, so members are injected at most
     * once per instance.
     */
    private fun injectOnce() {
        if (hasInjection) {
            return
        }

        hasInjection = true

        (generatedComponent() as SignUpCoordinatorActivityInjector).injectSignUpCoordinatorActivity(this)
    }

    private fun onSavedInstanceState(savedInstanceState: Bundle?) {
        // The base onCreate runs here, before the component manager is built and before any
        // injected navigator is touched in onCreate.
        super.onCreate(savedInstanceState)
        // The creation extras holder is only set up when the application itself exposes a
        // generated component; otherwise contextHolder stays null and onDestroy skips clearing it.
        if (application is GeneratedComponentManager<*>) {
            val holder = getActivityComponentManager().creationExtrasHelper()
            contextHolder = holder
            // Default extras are filled in only when the holder reports itself invalid, so extras
            // already held are not overwritten.
            if (holder.isInvalid()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }
//    #endregion

    companion object {
        fun showErrorDialog(activity: SignUpCoordinatorActivity, action: LaunchRedirectUrl) {
            val titleText: String = activity.getString(R.string.onboarding_error_cant_access_site_title)
            val messageText: String =
                activity.getString(
                    R.string.onboarding_error_cant_access_site,
                    action.orgName ?: activity.getString(R.string.common_main_app_name),
                )

            SimpleDialog.showCustomDialog(
                title = titleText,
                message = messageText,
                closeButtonContent = activity.getString(R.string.common_ok),
                fragmentTag = "SignUpCoordinatorActivity",
                childFragmentManager = activity.supportFragmentManager,
            )
        }
    }
}
