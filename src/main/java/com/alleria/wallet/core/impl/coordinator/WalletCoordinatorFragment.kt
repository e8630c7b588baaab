/*
 * Hosts the wallet section and turns each effect from the WalletCoordinator view model into
 * navigation: child fragments, dialogs and bottom sheets that this fragment places itself, or
 * activities and flows started through injected navigators. Results travel back the other way,
 * through three routes: coordinator-output launchers created when the fragment is constructed,
 * fragment-output listeners registered in onViewCreated, and events collected from the shared
 * event emitter. Each route wraps what it receives in a view-model event and passes it to
 * viewModel.onEvent, so the view model decides what happens next and this fragment only shows
 * screens and reports results. onCreate wires passcode verification to the same view model, and
 * renderViewState toggles content and overlay visibility for coordinator view states.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersOutput
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusOutput
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput as AddFundsOutput
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import atm.WalletAtmNavigator
import com.alleria.wallet.managefunds.api.billpayguide.BillPayGuideOutput
import navigation.BottomNavigationHost
import cardactivation.CardActivationNavigator
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput as CardActivationOutput
import com.alleria.wallet.card.api.cardcontrols.CardControlsBottomSheetOutput as CardControlsOutput
import com.alleria.wallet.card.api.shared.landing.CardLandingOutput
import com.alleria.account.velvinex.impl.permission.NotificationPermissionBottomSheetFragment
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.api.error.GenericErrorInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.generic.impl.error.GenericErrorFragment
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListInput
import com.alleria.transactiondetails.impl.groupeddeposits.GroupedDepositTransactionsListFragment
import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetFragment
import com.alleria.wallet.card.impl.shared.landing.CardLandingFragment
import com.alleria.wallet.card.impl.shared.setpin.SetPinFragment
import com.alleria.wallet.core.impl.R
import com.alleria.wallet.core.impl.accountclosed.AccountClosedFragment
import com.alleria.wallet.core.impl.accountclosed.AccountClosedInput
import com.alleria.wallet.core.impl.accountclosed.AccountClosedOutput
import com.alleria.wallet.core.impl.main.WalletMainFragment
import com.alleria.wallet.core.impl.main.WalletMainUiEvent
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorOutput
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersInput
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersFragment
import com.alleria.wallet.managefunds.impl.addfunds.AddFundsBottomSheetFragment
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment
import com.alleria.wallet.managefunds.impl.movefunds.MoveFundsBottomSheetFragment
import com.alleria.wallet.managefunds.impl.otcwithdrawal.OtcWithdrawalFragment
import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusInput
import com.alleria.wallet.onboarding.api.signup.coordinator.WalletOnboardingCoordinatorInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusInput
import com.alleria.wallet.onboarding.impl.accountstatus.AccountStatusFragment
import com.alleria.wallet.onboarding.impl.signup.kyc.KycStatusFragment
import android.os.Parcelable
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import deposit.WalletDepositNavigator
import com.alleria.androidextensions.api.util.DialogContent
import directdeposit.DirectDepositNavigator
import valsavex.ValsaVexNavigator
import app.events2.EventEmitter as EventHandler
import fragmentext.dialogTag
import app.screen.GenericNavigator
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.generic.api.error.GenericErrorOutput
import googlepay.WalletGooglePayNavigator
import intents.IntentLauncher
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput
import app.logging.Logger.ErrorLogger
import managefunds.WalletManageFundsNavigator
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput as MoveFundsOutput
import navigationext.hideBottomNavigationFor
import velvinex.VelviNexNavigator
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalOutput
import packages.isAppInstalled
import app.passcode.PasscodeVerificationArguments
import app.passcode.PasscodeLauncherProvider
import app.passcode.ValviRixRegistrar
import review.AppReviewManager
import savings.SavingsNavigator
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput
import shortcuts.ShortcutsHandler
import support.ContactSupportNavigator
import app.confetti.AccountStatusType as BackgroundColor
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput as GroupedDepositTransactionsOutput
import transactiondetails.TransactionDetailsNavigator
import walletcard.WalletCardNavigator
import app.walletonboarding.WalletOnboardingNavigator
import com.alleria.wallet.onboarding.api.signup.walletrequirements.WalletRequirementsCoordinatorOutput as WalletRequirementsOutput
import withdraw.WalletWithdrawNavigator

/**
 * The generic arguments fix the input, output, state holder, view state, state, action and
 * view-model types the base fragment works with, and WALLET_COORDINATOR_KEY is passed to its
 * constructor. PasscodeLauncherProvider is implemented by delegation to a new ValviRixRegistrar
 * for each fragment instance. The exception is passcodeVerificationArguments, which is overridden
 * below with an injected value.
 */
internal class WalletCoordinatorFragment :
    Hilt_WalletCoordinatorFragment<
        NoInput,
        NoOutput,
        WalletCoordinatorStateHolder,
        ViewState,
        WalletCoordinatorState,
        WalletCoordinatorAction,
        WalletCoordinator
    >(WALLET_COORDINATOR_KEY),
    PasscodeLauncherProvider by ValviRixRegistrar() {

    @Inject lateinit var cardActivationNavigator: CardActivationNavigator

    @Inject lateinit var contactSupportNavigator: ContactSupportNavigator

    @Inject lateinit var directDepositNavigator: DirectDepositNavigator

    @Inject lateinit var valsaVexNavigator: ValsaVexNavigator

    // EventEmitter imported under the alias EventHandler. This one instance is both read, by
    // collectEvents, and written, through onAccountLocked, onAccountTabUpgrade and emitNone.
    @Inject lateinit var eventHandler: EventHandler

    @Inject lateinit var genericNavigator: GenericNavigator

    // Shared by three helpers: opening the browser, the email app and the dialer.
    @Inject lateinit var intentLauncher: IntentLauncher

    @Inject lateinit var velviNexNavigator: VelviNexNavigator

    // Satisfies the provider interface. It is read in onCreate, so it must already be injected
    // when onCreate runs.
    @Inject override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    @Inject lateinit var reviewManager: AppReviewManager
    @Inject lateinit var savingsNavigator: SavingsNavigator
    @Inject lateinit var shortcutsHandler: ShortcutsHandler
    @Inject lateinit var transactionDetailsNavigator: TransactionDetailsNavigator
    @Inject lateinit var walletAtmNavigator: WalletAtmNavigator
    @Inject lateinit var walletCardNavigator: WalletCardNavigator
    @Inject lateinit var walletDepositNavigator: WalletDepositNavigator
    @Inject lateinit var walletGooglePayNavigator: WalletGooglePayNavigator
    @Inject lateinit var walletManageFundsNavigator: WalletManageFundsNavigator
    @Inject lateinit var walletOnboardingNavigator: WalletOnboardingNavigator
    @Inject lateinit var walletWithdrawNavigator: WalletWithdrawNavigator

    companion object {
        /**
         * The same constant is handed to the base class constructor at the top of this class.
         */
        const val WALLET_COORDINATOR_KEY: String = "wallet_coordinator_key"
    }

    // Created lazily by viewModels() and scoped to this fragment. The first access comes either
    // from a result callback or from onCreate, which passes it as the passcode verification
    // target.
    override val viewModel: WalletCoordinator by viewModels()
    // These launchers are property initializers, so they are created when the fragment object is
    // constructed, before onCreate. Each callback ignores the Int argument and forwards the
    // possibly null output unchanged.
    private val torteZoCoordinatorResult =
        registerForCoordinatorOutput { output: TorteZoCoordinatorOutput?, _: Int ->
            viewModel.onEvent(HandleTorteZoCoordinatorOutput(output))
        }
    private val cardActivationCoordinatorResult =
        registerForCoordinatorOutput { output: CardActivationOutput?, _: Int ->
            viewModel.onEvent(HandleCardActivationCoordinatorOutput(output))
        }
    private val directDepositCoordinatorResult =
        registerForCoordinatorOutput { output: DirectDepositCoordinatorOutput?, _: Int ->
            viewModel.onEvent(HandleDirectDepositCoordinatorOutput(output))
        }
    // Only the Google Pay flow uses this launcher. Whatever it returns is dropped, and a refresh
    // is requested with the same argument 3 that walletOnboardingResult uses.
    private val justRefreshResult =
        registerForCoordinatorOutput { _: Parcelable?, _: Int -> viewModel.onEvent(RefreshState(3)) }
    private val walletRequirementsResult =
        registerForCoordinatorOutput { output: WalletRequirementsOutput?, _: Int ->
            viewModel.onEvent(HandleWalletRequirementsCoordinatorOutput(output))
        }
    // The onboarding flow yields no usable output, so its completion only triggers
    // RefreshState(3).
    private val walletOnboardingResult =
        registerForCoordinatorOutput { _: NoOutput?, _: Int -> viewModel.onEvent(RefreshState(3)) }

    // This when is exhaustive over the handled action types, and each action leads to exactly one
    // navigation or call. Flows started with one of the launchers above report back through that
    // launcher. Deposit, withdraw, savings, transaction details, ValsaVex, ATM and Plaid get no
    // callback from here.
    override fun handleEffect(effect: WalletCoordinatorAction) {
        when (effect) {
            is LaunchBrowserIntent -> {
                launchBrowserIntent(effect.url)
            }
            is LaunchDeepLinkIntent -> {
                launchDeepLink(effect)
            }
            is UberDriverIntent -> {
                launchUberDriverApp()
            }
            is NavigateToAccountActive -> {
                navigateToAccountActive(effect)
            }
            is NavigateToAccountClosed -> {
                navigateToAccountClosed(effect)
            }
            is NavigateToAccountLocked -> {
                navigateToAccountLocked(effect)
            }
            is NavigateToAccountNumbersFragment -> {
                navigateToAccountNumbersFragment(effect)
            }
            is AccountTabUpgrade -> {
                navigateToAccountTabUpgrade()
            }
            is NavigateToAddFundsBottomSheet -> {
                navigateToAddFundsBottomSheet(effect)
            }
            is ZalroTecEffect -> {
                // ZalroTecEffect calls navigateToAtm directly, while ZalroTecNavEffect below goes
                // through navigateToZalroTec on the same navigator. The two effects open different
                // entries.
                walletAtmNavigator.navigateToAtm(activity = requireActivity())
            }
            is ZalroTecNavEffect -> {
                navigateToZalroTec()
            }
            is NavigateToBillPay -> {
                navigateToBillPay(effect)
            }
            is NavigateToCardActivation -> {
                // Passing cardActivationCoordinatorResult makes the activation outcome come back
                // as HandleCardActivationCoordinatorOutput.
                cardActivationNavigator.navigateToCardActivation(
                    activity = requireActivity(),
                    activationType = effect.activationType,
                    result = cardActivationCoordinatorResult
                )
            }
            is NavigateToCardControls -> {
                // The sheet's result does not come through a launcher. It arrives through the
                // "card_controls_key" listener registered in onViewCreated.
                navigateToDialog {
                    dialogFragment = CardControlsBottomSheetFragment()
                    input = effect.input
                }
            }
            is NavigateToCardLandingEvent -> {
                navigateToCardLandingFragment(effect)
            }
            is NavigateToTorteZoCoordinator -> {
                // The outcome returns through torteZoCoordinatorResult as
                // HandleTorteZoCoordinatorOutput.
                walletCardNavigator.navigateToTorteZo(
                    activity = requireActivity(),
                    input = effect.input,
                    result = torteZoCoordinatorResult
                )
            }
            is NavigateToContactSupport -> {
                navigateToContactSupport()
            }
            is NavigateToDepositActivity -> {
                navigateToDepositActivity(effect)
            }
            is NavigateToDirectDeposit -> {
                navigateToDirectDeposit(effect)
            }
            is NavigateToErrorFragment -> {
                navigateToErrorFragment(effect.dialogContent)
            }
            is NavigateToEwaTab -> {
                navigateToEwaTab()
            }
            is NavigateToValsaVex -> {
                // No result launcher is passed, so nothing from this flow reaches the view model
                // through this fragment.
                valsaVexNavigator.navigateToValsaVex(
                    activity = requireActivity(),
                    valsaVexCoordinatorInput = effect.input
                )
            }
            is NavigateToGooglePay -> {
                // The flow type comes from the effect, and any result only triggers a state
                // refresh via justRefreshResult.
                walletGooglePayNavigator.navigateToGooglePay(
                    activity = requireActivity(),
                    result = justRefreshResult,
                    flowType = effect.flowType
                )
            }
            is NavigateToKycStatusFragment -> {
                navigateToKycStatusFragment(effect.status)
            }
            is NavigateToMoveFundsBottomSheet -> {
                navigateToMoveFundsBottomSheet(effect)
            }
            is NavigateToNotificationPermissionSheet -> {
                navigateToNotificationPermissionSheet()
            }
            is NavigateToOtcWithdrawal -> {
                navigateToOtcWithdrawal(effect)
            }
            is NavigateToPlaidCoordinator -> {
                // result is null, so the Plaid coordinator's outcome is not routed back to the
                // view model from here.
                walletManageFundsNavigator.navigateToPlaidCoordinator(
                    activity = requireActivity(),
                    input = effect.input,
                    result = null
                )
            }
            is NavigateToSavings -> {
                navigateToSavings(effect)
            }
            is NavigateToSetPin -> {
                navigateToSetPin(effect)
            }
            is NavigateToSupportIntent -> {
                navigateToSupportIntent(effect)
            }
            is NavigateToTransactionDetails -> {
                navigateToTransactionDetails(effect)
            }
            is NavigateToUberDepositTransactionsFragment -> {
                navigateToUberDepositTransactionsFragment(effect)
            }
            is NavigateToWalletMainFragment -> {
                navigateToWalletMainFragment(effect)
            }
            is NavigateToWalletOnboarding -> {
                navigateToWalletOnboarding()
            }
            is NavigateToWalletRequirements -> {
                navigateToWalletRequirementsActivity()
            }
            is NavigateToWithdraw -> {
                navigateToWithdraw(effect)
            }
            is NotifyWalletMainToRemoveActivityCard -> {
                notifyWalletMainToRemoveActivityCard(effect)
            }
            is PopBackStackEffect -> {
                popBackStack()
            }
            is ShowCardActivationWarningDialog -> {
                showCardActivationWarningDialog(effect)
            }
            is ShowErrorDialog -> {
                showErrorDialog(effect)
            }
            is CollectEffect -> {
                // The coroutine runs in the view's lifecycle scope, so it is cancelled if the view
                // is destroyed before requestReview finishes.
                viewLifecycleOwner.lifecycleScope.launch {
                    reviewManager.requestReview(requireActivity())
                }
            }
            is UpdateWalletMainEffect -> {
                updateWalletMainData()
            }
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // Any view state that is not a CoordinatorViewState is ignored entirely: visibility stays
        // as it was and the overlay is not rebuilt.
        val coordinatorState = viewState as? CoordinatorViewState ?: return
        setContentVisibility(coordinatorState.isContentVisible)
        setOverlayVisibility(coordinatorState.isOverlayVisible)
        // The overlay is recomposed from the same view state object on every render, after both
        // visibility flags are applied.
        setOverlayContent {
            WalletCoordinatorOverlay(viewState)
        }
    }

    private fun collectEvents() {
        // collectEvents is called from onViewCreated, so a new collector starts for each view.
        // Each collector stops when its view lifecycle ends, which keeps the number of active
        // collectors to one.
        viewLifecycleOwner.lifecycleScope.launch {
            eventHandler.events.collect { event ->
                (event as? WalletCoordinatorState)?.let { viewModel.onEvent(it) }
                // A wallet tab change left pending by the home screen carries this tab's deep link.
                if (event is StickyEvent.ChangeTab && event.tab is BottomNavigationTab.Wallet && activity is BottomNavigationHost) {
                    // emitNone is called before the deep link is handed to the view model, so the
                    // tab-change event is superseded before any navigation that handling triggers.
                    eventHandler.emitNone()
                    // The flag is true when any child fragment other than WalletMainFragment is
                    // attached. Example: with only the main screen present it is false; with
                    // SetPinFragment stacked on top it is true.
                    viewModel.onEvent(HandleDeepLink(event.subAction, childFragmentManager.fragments.any { it !is WalletMainFragment }))
                }
            }
        }
    }

    private fun getHideBottomNavFragments(): Array<Class<out Fragment>> {
        // The bottom navigation is hidden for these five screens, all of which this fragment opens
        // through navigateToFragment.
        return arrayOf(
            GroupedDepositTransactionsListFragment::class.java,
            SetPinFragment::class.java,
            AccountNumbersFragment::class.java,
            BillPayGuideFragment::class.java,
            OtcWithdrawalFragment::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens once per fragment instance, in onCreate, with the view model as the
        // receiver of verification results.
        this.valviRixLauncher =
            this.registerForPasscodeVerification(
                passcodeVerificationArguments,
                viewModel
            )
    }

    private fun launchBrowserIntent(url: String) {
        intentLauncher.openBrowser(this.requireActivity(), url, false)
    }

    private fun launchDeepLink(effect: LaunchDeepLinkIntent) {
        // Any exception from building or starting the view intent is logged and swallowed, so a
        // deep link with no matching handler never crashes the wallet screen.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = effect.uri
            startActivity(intent)
        } catch (exception: Exception) {
            ErrorLogger.logException(exception)
        }
    }

    private fun launchUberDriverApp() {
        val intent = Intent(Intent.ACTION_VIEW)
        // The target URI comes from a string resource rather than from the effect.
        intent.data = Uri.parse(getString(R.string.uber_driver_app_url))
        // FLAG_ACTIVITY_NEW_TASK starts the target in its own task instead of on top of this one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Only ActivityNotFoundException is caught here, unlike launchDeepLink, which catches
        // every exception.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ErrorLogger.logException(e)
        }
        // UberDriverResult is sent after the attempt whether or not an activity handled the
        // intent, so the view model cannot tell success from a logged failure.
        viewModel.onEvent(UberDriverResult)
    }

    private fun navigateToAccountActive(effect: NavigateToAccountActive) {
        // The view state from the effect is shown with the StatusBar background variant.
        // KycStatusInput uses the same variant.
        this.navigateToFragment {
            clazz = AccountStatusFragment::class.java
            cancelable = true
            enabled = false
            input = AccountStatusInput(effect.viewState, BackgroundColor.StatusBar)
        }
    }

    private fun navigateToAccountClosed(effect: NavigateToAccountClosed) {
        this.navigateToFragment {
            clazz = AccountClosedFragment::class.java
            cancelable = true
            enabled = false
            coordinator = AnimationType.Present
            input = AccountClosedInput(effect.dateString)
        }
    }

    private fun navigateToAccountLocked(effect: NavigateToAccountLocked) {
        // The launch returns immediately, so the locked screen below is pushed without waiting for
        // onAccountLocked to finish. The coroutine is tied to the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            eventHandler.onAccountLocked()
        }
        // A null header or body becomes an empty string, and a null buttonTextRes leaves that
        // argument null.
        this.navigateToFragment {
            clazz = GenericSimpleFragment::class.java
            cancelable = true
            enabled = false
            // b: title, c: header image, d: description, g: primary button text (see GenericSimpleInput).
            input = GenericSimpleInput(
                b = StringOrResValue.StringValue(effect.statusMessage.header.orEmpty()),
                c = R.drawable.img_account_locked,
                d = StringOrResValue.StringValue(effect.statusMessage.body.orEmpty()),
                g =
                    effect.buttonTextRes?.let { textRes ->
                        StringOrResValue.ResValue(textRes)
                    },
            )
        }
        // Switching to the non-main shortcut set is what this path shares with
        // navigateToErrorFragment. Only navigateToWalletMainFragment switches back to the main
        // set.
        shortcutsHandler.updateShortcuts(isMainShortcuts = false, extra = null)
    }

    private fun navigateToAccountNumbersFragment(effect: NavigateToAccountNumbersFragment) {
        this.navigateToFragment {
            clazz = AccountNumbersFragment::class.java
            input = AccountNumbersInput(effect.cardAccountAch, effect.bankPartner)
            coordinator = AnimationType.Present
        }
    }

    private fun navigateToAccountTabUpgrade() {
        // This uses the fragment's lifecycleScope, not the view's, so the call outlives a view
        // teardown and is cancelled only when the fragment itself is destroyed.
        lifecycleScope.launch {
            eventHandler.onAccountTabUpgrade()
        }
    }

    private fun navigateToAddFundsBottomSheet(effect: NavigateToAddFundsBottomSheet) {
        this.navigateToDialog {
            // A new sheet instance is created on each call. Its output returns through the
            // "ADD_FUNDS_BOTTOM_SHEET_KEY" listener.
            dialogFragment = AddFundsBottomSheetFragment()
            input = effect.input
        }
    }

    private fun navigateToZalroTec() {
        walletAtmNavigator.navigateToZalroTec(activity = requireActivity())
    }

    private fun navigateToBillPay(effect: NavigateToBillPay) {
        this.navigateToFragment {
            clazz = BillPayGuideFragment::class.java
            input = effect.input
            coordinator = AnimationType.Present
        }
    }

    private fun navigateToCardLandingFragment(effect: NavigateToCardLandingEvent) {
        this.navigateToFragment {
            clazz = CardLandingFragment::class.java
            cancelable = true
            enabled = false
            input = effect.input
        }
    }

    private fun navigateToContactSupport() {
        // The fixed tag string is also used as the dialog tag in showCardActivationWarningDialog.
        contactSupportNavigator.openContactSupport(
            context = requireContext(),
            tag = "WalletCoordinatorFragment"
        )
    }

    private fun navigateToDepositActivity(effect: NavigateToDepositActivity) {
        walletDepositNavigator.navigateToDeposit(
            activity = requireActivity(),
            depositType = effect.depositType
        )
    }

    private fun navigateToDirectDeposit(effect: NavigateToDirectDeposit) {
        // The launcher returns the direct deposit outcome as HandleDirectDepositCoordinatorOutput.
        // The card account and auto-email flag come straight from the effect.
        directDepositNavigator.navigateToDirectDeposit(
            activity = requireActivity(),
            resultLauncher = directDepositCoordinatorResult,
            cardAccount = effect.cardAccount,
            orgHasAutoEmail = effect.orgHasAutoEmail
        )
    }

    private fun navigateToErrorFragment(dialogContent: DialogContent) {
        // The dialog content is wrapped in GenericErrorInput, and the screen's output comes back
        // through "generic_error_key".
        this.navigateToFragment {
            clazz = GenericErrorFragment::class.java
            cancelable = true
            enabled = false
            input = GenericErrorInput(dialogContent)
        }
        shortcutsHandler.updateShortcuts(isMainShortcuts = false, extra = null)
    }

    // If the activity is not a BottomNavigationHost, this does nothing and the effect is dropped
    // silently.
    private fun navigateToEwaTab() {
        (requireActivity() as? BottomNavigationHost)?.let { mainNav ->
            mainNav.selectTab(BottomNavigationTab.Ewa)
        }
    }

    private fun navigateToKycStatusFragment(status: KycStatusViewState) {
        // The result of this screen is routed back through the "kyc_status_key" listener.
        this.navigateToFragment {
            clazz = KycStatusFragment::class.java
            cancelable = true
            enabled = false
            input = KycStatusInput(status, BackgroundColor.StatusBar)
        }
    }

    private fun navigateToMoveFundsBottomSheet(effect: NavigateToMoveFundsBottomSheet) {
        this.navigateToDialog {
            dialogFragment = MoveFundsBottomSheetFragment()
            input = effect.input
        }
    }

    private fun navigateToNotificationPermissionSheet() {
        this.navigateToDialog {
            // No input is set and no output listener is registered for this sheet, so its result
            // does not reach the view model from here.
            dialogFragment = NotificationPermissionBottomSheetFragment()
        }
    }

    private fun navigateToOtcWithdrawal(effect: NavigateToOtcWithdrawal) {
        this.navigateToFragment {
            clazz = OtcWithdrawalFragment::class.java
            input = effect.input
            coordinator = AnimationType.Present
        }
    }

    private fun navigateToSavings(effect: NavigateToSavings) {
        savingsNavigator.navigateToSavings(
            activity = requireActivity(),
            cardAccount = effect.cardAccount,
            forAutoContributionDeepLink = effect.forAutoContributionDeepLink
        )
    }

    private fun navigateToSetPin(effect: NavigateToSetPin) {
        this.navigateToFragment {
            clazz = SetPinFragment::class.java
            input = effect.input
            coordinator = AnimationType.Present
        }
    }

    private fun navigateToSupportIntent(effect: NavigateToSupportIntent) {
        val launcher = intentLauncher
        // Email takes precedence: a phone number is used only when supportEmail is null. When both
        // are null, nothing is opened.
        when {
            effect.supportEmail != null -> {
                launcher.openEmail(
                    context = requireActivity(),
                    email = effect.supportEmail
                )
            }
            effect.supportPhone != null -> {
                launcher.openDialer(
                    context = requireActivity(),
                    phone = effect.supportPhone
                )
            }
        }
    }

    private fun navigateToTransactionDetails(effect: NavigateToTransactionDetails) {
        transactionDetailsNavigator.navigateToTransactionDetails(
            activity = requireActivity(),
            transaction = effect.transaction,
            reorderCardFlowType = effect.reorderCardFlowType
        )
    }

    private fun navigateToUberDepositTransactionsFragment(
        effect: NavigateToUberDepositTransactionsFragment
    ) {
        // Installation is checked once, when navigating. The flag is fixed inside the input and is
        // not re-evaluated if the app is installed or removed while the list is open.
        val packageName = getString(R.string.uber_driver_package_name)
        val isUberDriverAppInstalled = isAppInstalled(requireContext(), packageName)
        this.navigateToFragment {
            clazz = GroupedDepositTransactionsListFragment::class.java
            // This is the only navigateToFragment call in this fragment that sets enabled to true.
            enabled = true
            input = GroupedDepositTransactionsListInput(effect.transactions, isUberDriverAppInstalled)
            coordinator = AnimationType.Present
        }
    }

    private fun navigateToWalletMainFragment(effect: NavigateToWalletMainFragment) {
        this.navigateToFragment {
            clazz = WalletMainFragment::class.java
            cancelable = true
            enabled = false
            input = effect.input
        }
        // The card account status from the input is passed as extra to the main shortcut set, and
        // the EWA shortcuts are refreshed right after.
        shortcutsHandler.updateShortcuts(
            isMainShortcuts = true,
            extra = effect.input.cardAccount.status
        )
        shortcutsHandler.updateEwaShortcuts()
        // WalletMainStateChanged is sent only after navigation and the shortcut updates have been
        // requested.
        viewModel.onEvent(WalletMainStateChanged)
    }

    private fun navigateToWalletOnboarding() {
        walletOnboardingNavigator.navigateToWalletOnboarding(
            activity = requireActivity(),
            result = walletOnboardingResult,
            input = WalletOnboardingCoordinatorInput()
        )
    }

    private fun navigateToWalletRequirementsActivity() {
        walletOnboardingNavigator.navigateToWalletRequirements(
            activity = requireActivity(),
            resultLauncher = walletRequirementsResult
        )
    }

    private fun navigateToWithdraw(effect: NavigateToWithdraw) {
        walletWithdrawNavigator.navigateToWithdraw(
            activity = requireActivity(),
            input = effect.input
        )
    }

    // The lookup relies on the main fragment having been added under the tag "WalletMainFragment".
    // If it is absent or of another type, the call does nothing. updateWalletMainData follows the
    // same rule.
    private fun notifyWalletMainToRemoveActivityCard(effect: NotifyWalletMainToRemoveActivityCard) {
        (childFragmentManager.findFragmentByTag("WalletMainFragment") as? WalletMainFragment)
            ?.removeActivityCard(effect.key)
    }

    private fun showCardActivationWarningDialog(effect: ShowCardActivationWarningDialog) {
        // Only the positive button is wired. It reports true together with the barcode from the
        // effect. The negative button has no action here.
        SimpleDialog.showCustomDialog(
            title = getString(R.string.cancel_card_activation),
            message = getString(R.string.banking_product_activation_required_message),
            negativeButtonText = getString(R.string.resume_card_activation),
            positiveButtonText = getString(R.string.got_it_desc),
            positiveAction = {
                viewModel.onEvent(HandleCardActivationWarningAction(true, effect.barcode))
            },
            tag = "WalletCoordinatorFragment",
            fragmentManager = childFragmentManager
        )
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        // The request key comes from dialogTag() on this fragment, and the content comes straight
        // from the effect.
        SimpleDialog.showContentDialog(
            content = effect.dialogContent,
            fragmentManager = childFragmentManager,
            requestKey = dialogTag()
        )
    }

    private fun updateWalletMainData() {
        (childFragmentManager.findFragmentByTag("WalletMainFragment") as? WalletMainFragment)
            ?.updateCardInfoAndActivityCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation, before the output listeners are attached.
        hideBottomNavigationFor(*this.getHideBottomNavFragments())
        // Every listener pairs a key string with a typed output and forwards it to the view model.
        // Because registration happens in onViewCreated, it is repeated for each new view.
        this.registerForOutput("wallet_main_key") { output: WalletMainUiEvent? ->
            viewModel.onEvent(HandleWalletMainOutput(output))
        }
        this.registerForOutput("account_closed_key") { output: AccountClosedOutput? ->
            viewModel.onEvent(HandleAccountClosedOutput(output))
        }
        this.registerForOutput("kyc_status_key") { output: KycStatusOutput? ->
            viewModel.onEvent(HandleKycStatusOutput(output))
        }
        this.registerForOutput("account_status_key") { output: AccountStatusOutput? ->
            viewModel.onEvent(HandleAccountStatusOutput(output))
        }
        this.registerForOutput("card_order_landing_key") { output: CardLandingOutput? ->
            viewModel.onEvent(HandleCardLandingOutput(output))
        }
        this.registerForOutput("generic_error_key") { output: GenericErrorOutput? ->
            viewModel.onEvent(HandleGenericErrorOutput(output))
        }
        this.registerForOutput("generic_simple_key") { output: GenericSimpleOutput? ->
            viewModel.onEvent(HandleGenericSimpleOutput(output))
        }
        this.registerForOutput("account_numbers_key") { output: AccountNumbersOutput? ->
            viewModel.onEvent(HandleAccountNumbersOutput(output))
        }
        this.registerForOutput("grouped_deposit_transactions_key") { output: GroupedDepositTransactionsOutput? ->
            viewModel.onEvent(HandleGroupedDepositTransactionsOutput(output))
        }
        this.registerForOutput("set_pin_key") { output: SetPinOutput? ->
            viewModel.onEvent(HandleSetPinOutput(output))
        }
        this.registerForOutput("MOVE_FUNDS_BOTTOM_SHEET_KEY") { output: MoveFundsOutput? ->
            viewModel.onEvent(HandleMoveFundsOutput(output))
        }
        this.registerForOutput("ADD_FUNDS_BOTTOM_SHEET_KEY") { output: AddFundsOutput? ->
            if (output != null) {
                viewModel.onEvent(HandleAddFundsOutput(output))
            }
        }
        this.registerForOutput("bill_pay_guide_key") { output: BillPayGuideOutput? ->
            viewModel.onEvent(HandleBillPayOutput(output))
        }
        this.registerForOutput("otc_withdrawal_key") { output: OtcWithdrawalOutput? ->
            viewModel.onEvent(HandleOtcWithdrawalOutput(output))
        }
        this.registerForOutput("card_controls_key") { output: CardControlsOutput? ->
            viewModel.onEvent(HandleCardControlsOutput(output))
        }
        // Event collection starts only after every output listener is in place.
        collectEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Of the six coordinator launchers, only walletRequirementsResult is explicitly
        // unregistered, after the base class has finished onDestroy.
        walletRequirementsResult.unregister()
    }
}
