/*
 * Runs the claim-account onboarding flow as one host activity driven by the
 * ClaimAccountCoordinator view model. The view model emits NavigationEvent effects, and
 * handleEffect turns each one into a fragment screen through the shared OnboardingNavigator,
 * another activity through an injected navigator, a dialog or a toast. Fragment screens report
 * back through result listeners registered in onCreate, and started activities report through
 * launchers; both hand the result to a view model method, which in turn emits the next effect.
 * Fields are injected from a context-available listener before onCreate runs, and initHolder must
 * run first in onCreate because it performs the super call.
 */
package com.alleria.onboarding.claimaccount.impl.coordinator

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.browser.launcher.BrowserLauncher
import app.coordinator2.CoordinatorInjector
import app.parcel7.ParcelableString
import dagger.hilt.internal.GeneratedComponentManager
import app.di2.ActivityComponentManager
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewStateMarker
import app.dialog.state.ViewState
import app.navigation.Navigator as GenericNavigator
import app.home.startup.SessionPlaceholder as HomeNavigator
import app.ui5.openHomeActivity
import launcher.DialogIntentFactory as AppLaunchNavigator
import login.LoginNavigator
import app.mvi.BaseActivity
import support.ContactSupportNavigator
import phone.UpdatePhoneNavigator
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.onboarding.OnboardingNavigator
import app.onboarding.state.ClaimAccountCoordinator
import app.onboarding.state.ClaimAccountCoordinatorCreator
import app.onboarding.state.CloseFlow
import app.onboarding.state.NavigateBack
import app.onboarding.state.NavigateBackToEmailEntry
import app.onboarding.state.NavigateToAccountAlreadyActive
import app.onboarding.state.NavigateToAppIntroduction
import app.onboarding.state.NavigateToAppLaunch
import app.onboarding.state.NavigateToContactSupport
import app.onboarding.state.NavigateToDuplicateEmailBottomSheet
import app.onboarding.state.NavigateToEmailEntry
import app.onboarding.state.NavigateToHome
import app.onboarding.state.NavigateToLogin
import app.onboarding.state.NavigateToOnboardingStart
import app.onboarding.state.NavigateToPhoneCodeEntry
import app.onboarding.state.NavigateToSsnEntry
import app.onboarding.state.NavigateToTerms
import app.onboarding.state.NavigateToTermsPrimer
import app.onboarding.state.NavigateToUpdatePhone
import app.onboarding.state.NavigateToWalletOnboarding
import app.onboarding.state.NavigateToWelcome
import app.onboarding.state.NavigationEvent
import app.onboarding.state.OpenSupportLink
import app.onboarding.state.PopUpToPhoneEntry
import app.onboarding.state.ShowErrorDialog
import app.onboarding.state.ShowResendTimeoutToast
import app.ui.image.CreationExtrasHelper
import app.comparisontable.ToastPresenter as CustomToast
import app.walletonboarding.WalletOnboardingNavigator
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.onboarding.claimaccount.impl.R
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStarted
import app.logging.Logger
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Implements GeneratedComponentManager so that the injection code can get this activity's
 * component through generatedComponent.
 */
class ClaimAccountCoordinatorActivity : BaseActivity(),
    GeneratedComponentManager<Any> {

    // region Injected Properties
    @Inject
    lateinit var appLaunchNavigator: AppLaunchNavigator

    @Inject
    lateinit var contactSupportNavigator: ContactSupportNavigator

    @Inject
    lateinit var loginNavigator: LoginNavigator

    @Inject
    lateinit var onboardingBaseNavigator: OnboardingNavigator

    @Inject
    lateinit var updatePhoneNavigator: UpdatePhoneNavigator

    @Inject
    lateinit var walletOnboardingNavigator: WalletOnboardingNavigator

    @Inject
    lateinit var genericNavigator: GenericNavigator

    @Inject
    lateinit var homeNavigator: HomeNavigator

    @Inject
    lateinit var customToast: CustomToast

    @Inject
    lateinit var intentLauncher: BrowserLauncher
    // endregion

    // region Result Launchers
    override val viewModel: ClaimAccountCoordinator by viewModels()
    /**
     * Update phone and wallet onboarding resume the claim only on RESULT_OK, so a cancelled screen
     * leaves the flow where it was.
     */
    private val updatePhoneLauncher = registerForOkResult {
        viewModel.processClaimAccount()
    }
    private val walletOnboardingLauncher = registerForOkResult {
        viewModel.processClaimAccount()
    }
    /**
     * Unlike the two launchers above, this callback does not check the result code, so
     * processClaimAccount runs whatever result login returns.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
       viewModel.processClaimAccount()
    }
    // endregion

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        // The base activity's factory creates the view model through the app's component.
        get() = super.defaultViewModelProviderFactory

    /**
     * Every effect is cast to NavigationEvent, so a ViewStateMarker of any other type throws
     * ClassCastException. Fragment screens are deferred through the lifecycle helpers below, while
     * activities, dialogs, toasts and back-stack pops run at once.
     */
    override fun handleEffect(effect: ViewStateMarker) {
        when (val event = effect as NavigationEvent) {
            is NavigateToAccountAlreadyActive -> runWhenResumedCatching { navigator -> navigator.openAccountAlreadyActive(event.data) }

            is CloseFlow -> finish()

            is NavigateToAppIntroduction -> runWhenResumedCatching { navigator -> navigator.openAppIntroduction(this) }

            is NavigateBack -> if (!supportFragmentManager.popBackStackImmediate()) finish()

            is NavigateBackToEmailEntry -> {
                // The lookup uses the fragment tag and the pop uses the back-stack entry name, so
                // both depend on the string EmailEntryFragment; with flags 0 the named entry
                // itself stays on the stack.
                val emailEntryFragment = supportFragmentManager.findFragmentByTag("EmailEntryFragment")

                if (emailEntryFragment != null) {
                    supportFragmentManager.popBackStack("EmailEntryFragment", 0)
                } else {
                    // When no email entry exists, the stack is unwound to SSN entry and a fresh
                    // email entry is then pushed on top once the activity is resumed.
                    supportFragmentManager.popBackStack("SsnEntryFragment", 0)
                    runWhenResumedCatching { navigator -> navigator.openEmailEntry() }
                }
            }

            is NavigateToContactSupport -> openContactSupport()

            is NavigateToEmailEntry -> runWhenResumedCatching { navigator -> navigator.openEmailEntry() }

            is NavigateToHome -> openHomeActivity(homeNavigator, this)

            is NavigateToLogin -> startLogin()

            is NavigateToOnboardingStart -> runWhenResumedCatching { navigator -> navigator.onboardUser() }
            is NavigateToPhoneCodeEntry -> runWhenResumedCatching { navigator -> navigator.openPhoneCodeEntry(event.input) }

            is NavigateToAppLaunch -> openAppLaunch()

            is NavigateToSsnEntry -> runWhenResumedCatching { navigator -> navigator.openSsnEntry(event.accountReferenceToken) }

            is NavigateToUpdatePhone -> openUpdatePhone()

            is ShowResendTimeoutToast -> {
                // After the error toast, the resend control on the phone-code fragment is turned
                // back on through the fragment manager.
                customToast.showToastResource(this, R.string.cannot_resend_code_error_message)
                PhoneCodeEntryFragment.enableResend(supportFragmentManager)
            }

            is NavigateToWelcome -> runWhenResumedCatching { navigator -> navigator.openWelcomeClaim(event.input) }

            is NavigateToDuplicateEmailBottomSheet -> runWhenPausedCatching { navigator ->
                navigator.openDuplicateEmailBottomSheet(event.input)
            }

            is NavigateToWalletOnboarding -> walletOnboardingNavigator.navigateToWalletOnboarding(this, walletOnboardingLauncher, WalletOnboardingCoordinatorInput())
            is OpenSupportLink -> intentLauncher.openUrl(this, getString(R.string.onboarding_support_link), false)
            is ShowErrorDialog -> SimpleDialog.showDialogContent(
                event.dialogContent,
                supportFragmentManager,
                "ClaimAccountCoordinatorActivity",
            ) {
                // Claim errors carry the welcome input; dismissing the dialog then opens welcome.
                val input = event.input
                // Dismissing does nothing more when navigateToWelcome is false or the input is
                // null.
                if (event.navigateToWelcome && input != null) {
                    runWhenResumedCatching { navigator -> navigator.openWelcomeClaim(input) }
                }
            }

            is NavigateToTerms -> runWhenResumedCatching { navigator -> navigator.openTerms(event.input) }
            is NavigateToTermsPrimer -> runWhenResumedCatching { navigator -> navigator.openTermsPrimer(event.input) }

            is PopUpToPhoneEntry -> supportFragmentManager.popBackStack("PhoneNumberEntryFragment", 0)
        }
    }

    // Registers a launcher whose callback runs only when the started activity returns OK.
    private fun registerForOkResult(onOk: () -> Unit) =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) onOk()
        }

    // region Navigation
    /**
     * Runs [block] with the navigator bound to this activity once it is resumed; a failing
     * navigation is logged instead of crashing the flow.
     */
    private fun runWhenResumedCatching(block: (OnboardingNavigator) -> Unit) {
        // The coroutine lives in lifecycleScope, so a pending navigation is cancelled if the
        // activity is destroyed first; when already resumed, withResumed runs the block straight
        // away.
        lifecycleScope.launch {
            withResumed {
                // The host is set again on every call, so the shared navigator always points at
                // the current activity instance, including after recreation.
                onboardingBaseNavigator.host = this@ClaimAccountCoordinatorActivity
                // Any exception from the navigator is passed to Logger.logError and that
                // navigation is dropped; the flow keeps running.
                runCatching { block(onboardingBaseNavigator) }.onFailure { Logger.logError(it) }
            }
        }
    }

    /** Like [runWhenResumedCatching], once the activity is at least started. */
    private fun runWhenPausedCatching(block: (OnboardingNavigator) -> Unit) {
        lifecycleScope.launch {
            // withStarted accepts STARTED or above, so this block can also run while the activity
            // is paused but still started.
            withStarted {
                onboardingBaseNavigator.host = this@ClaimAccountCoordinatorActivity
                runCatching { block(onboardingBaseNavigator) }.onFailure { Logger.logError(it) }
            }
        }
    }

    private fun startLogin() {
        // The login result returns through loginLauncher.
        loginNavigator.startLogin(this, loginLauncher)
    }

    private fun openAppLaunch() {
        startActivity(
            appLaunchNavigator.createDialogIntent(this, null, null, null, false)
        )
        // overridePendingTransition is called right after startActivity, so the fade applies to
        // this launch.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    private fun openContactSupport() {
        contactSupportNavigator.openContactSupport(this, "ClaimAccountCoordinatorActivity")
    }

    private fun openUpdatePhone() {
        // The transition is set before the update-phone launch; its OK result comes back through
        // updatePhoneLauncher.
        overridePendingTransition(R.anim.slide_in_right, R.anim.fade_in)
        updatePhoneNavigator.launchUpdatePhone(this, updatePhoneLauncher)
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // initHolder calls super.onCreate, so it stands in for the usual super call and must come
        // before the listeners and the view model calls.
        initHolder(savedInstanceState)

        // Each key routes a fragment result to exactly one view model handler, and all of them are
        // registered before initialize and before the first screen opens.
        registerResultListener("claim_account_welcome_key") { result -> viewModel.processWelcomeClaimResult(result) }
        // This key comes from the navigator rather than from a string literal.
        registerResultListener(onboardingBaseNavigator.appIntroductionKey) { result -> viewModel.processAppIntroductionResult(result) }
        registerResultListener("ssn_entry_key") { result -> viewModel.processSsnEntryResult(result) }
        registerResultListener("account_already_active_key") { result -> viewModel.processAccountAlreadyActiveResult(result) }
        registerResultListener("terms_key") { result -> viewModel.processTermsResult(result) }
        registerResultListener(GenericSimpleFragment.GENERIC_SIMPLE_KEY) { result -> viewModel.processGenericSimpleDialog(result) }
        registerResultListener("welcome_key") { result -> viewModel.processWelcomeResult(result) }
        registerResultListener("email_entry_key") { result -> viewModel.processEmailEntryResult(result) }
        registerResultListener("phone_code_entry_key") { result -> viewModel.processPhoneCodeEntryResult(result) }
        registerResultListener("duplicate_email_bottom_sheet_key") { result -> viewModel.processDuplicateEmailResult(result) }
        registerResultListener("phone_number_entry_key") { result -> viewModel.processPhoneNumberEntryResult(result) }

        // initialize runs on every creation, including after recreation.
        viewModel.initialize()
        // The welcome screen opens only on a fresh start; a recreated activity keeps its restored back stack.
        if (savedInstanceState == null) {
            runWhenResumedCatching { navigator -> navigator.openClaimAccountWelcome() }
        }
    }

    override fun onDestroy() {
        // Clearing the extras after super.onDestroy stops the retained holder from keeping this
        // instance's creation extras; when the holder was never set, the safe call does nothing.
        super.onDestroy()
        retainedHolder?.extras = null
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    // region Component Management
    private var retainedHolder: CreationExtrasHelper? = null

    @Volatile
    private var _componentManager: ActivityComponentManager? = null

    private val componentManager: ActivityComponentManager
        get() {
            if (_componentManager == null) {
                synchronized(lock) {
                    // The check is repeated inside the lock because another thread may have
                    // created the manager while this one waited.
                    if (_componentManager == null) _componentManager =
                        ActivityComponentManager(this)
                }
            }
            return _componentManager!!
        }

    /**
     * Property initializers and init blocks run in declaration order, so lock is set before the
     * init block below registers the injector.
     */
    private val lock = Any()
    @JvmField
    var injected = false

    init {
        // Injection happens when the context becomes available, which is before onCreate, so the
        // @Inject fields are set before handleEffect or onCreate read them.
        // Kinds past the listed activities fall to the claim-account branch of the injector, which
        // sets injected itself.
        addOnContextAvailableListener(CoordinatorInjector(this, 30))
    }

    /**
     * Builds the component manager on first use, then delegates to it.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The holder is set up only when the application is itself a component manager; otherwise
     * retainedHolder stays null.
     */
    protected fun initHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (application is GeneratedComponentManager<*>) {
            retainedHolder = componentManager.getExtrasHelper()
            // The holder takes this activity's creation extras when it has none yet.
            if (retainedHolder!!.isInvalid()) {
                retainedHolder!!.extras = this.defaultViewModelCreationExtras
            }
        }
    }
    // endregion

    override fun renderViewState(viewState: ViewState) {
        // The cast expects CoordinatorViewState, so any other ViewState throws.
        viewState as CoordinatorViewState
        // Content and overlay visibility are both applied on every render, so each state fully
        // decides both.
        setContentVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }
}
