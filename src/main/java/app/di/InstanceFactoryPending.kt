package app.di

import coroutines.DispatcherProviders
import app.atm.locator.ZalroTecViewModel
import com.alleria.wallet.core.impl.main.WalletMainViewModel
import brazeflow.BrazeFlowTracker
import app.wallet.payout.DeliveryDateEstimator
import app.wallet.payout.PayoutContext
import session.QuickReplyOptionBuilder
import session.EWASessionLifecycleClient
import app.ui5.ResultLoader
import welravo.WelraVoViewModel
import profile.ProfileViewModel
import marqetacard.MarqetaCardViewModel
import walletlanding.WalletLandingViewModel
import signup.SignUpViewModel
import walletdetails.WalletDetailsViewModel
import payoutlanding.PayoutLandingViewModel
import com.alleria.ewa.core.impl.main.EwaMainViewModel
import ewastatus.EwaStatusMapper
import passcodesetup.PasscodeSetupViewModel
import onboarding.signup.SignUpFlowCoordinator
import termsacceptance.TermsAcceptanceViewModel
import transactionscoordinator.TransactionsCoordinatorViewModel

/*
 * InstanceFactory's entries whose view model (or an argument's class) stands nowhere in the tree yet,
 * or only in a file kept out of the build: welravo, profile, marqetacard, walletlanding, signup,
 * walletdetails, payoutlanding, ewastatus, passcodesetup, termsacceptance, transactionscoordinator,
 * onboarding.signup.SignUpFlowCoordinator (kept out); and the entries waiting on WalletWidgetComponent members
 * whose classes stand nowhere yet: 112 WalletMainViewModel (activity.GetActivityCards, usecase.GetTransactionCells, brazeflow.BrazeFlowTracker),
 * 17 ZalroTecViewModel (locationPermissionProvider: its atmlimit.GetAtmLimitState stands nowhere). This file stays out of the build; when a part
 * writes one of these classes, its entry moves back into InstanceFactory's `when` at its index
 * (ViewModelIndex keeps every index). Until then InstanceFactory throws AssertionError(index) for it.
 */
internal fun InstanceFactory.createPending(): Any = when (index) {
        8 -> WelraVoViewModel(
            injector.addOrReplaceTabaPayCardUseCase.get(),
            injector.marqetaRepository.get(),
            injector.userRepository.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        9 -> ProfileViewModel(
            injector.locationRepository.get(),
            injector.organizationRepository.get(),
            injector.userRepository.get(),
            injector.authHandler.get(),
            injector.userDetailsRepository.get(),
            injector.createUserAnalyticsTracker(),
            injector.unauthenticatedV2Manager.get(),
            injector.organizationLookup.get(),
            injector.onboardingAnalytics.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        23 -> MarqetaCardViewModel(
            injector.widgetPreferences.get(),
            injector.marqetaRepository.get(),
            module.resultCollectorProvider.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        31 -> WalletLandingViewModel(
            injector.commonRepository.get(),
            injector.p2WalletUpgradeRepository.get(),
            injector.createNotificationManager(),
            injector.createLocationHelper(),
            injector.darkModeCheck.get(),
            injector.createUserAnalyticsTracker(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            DispatcherProviders.mainDispatcher(injector.coroutinesModule)
        )
        33 -> SignUpViewModel(
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle,
            injector.locationProvider.get(),
            injector.unauthenticatedV2Manager.get(),
            injector.unauthenticatedTermsRepository.get(),
            injector.userRepository.get(),
            injector.signUpUseCase.get()
        )
        38 -> WalletDetailsViewModel(
            injector.nodeMarker.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // payoutService is fetched before locationRepository, even though the constructor takes
        // them in the opposite order. The locals keep that fetch order.
        55 -> {
            val payoutService = injector.payoutService.get()
            val locationRepository = injector.locationRepository.get()
            PayoutLandingViewModel(
                locationRepository,
                payoutService,
                module.savedStateHandle,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule)
            )
        }
        56 -> EwaMainViewModel(
            injector.authHandler.get(),
            injector.payManager.get(),
            injector.locationRepository.get(),
            injector.cardAccountRepository.get(),
            injector.createUserAnalyticsTracker(),
            injector.organizationFetcher.get(),
            EwaStatusMapper(23),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        75 -> PasscodeSetupViewModel(
            injector.authRepository.get(),
            injector.userDetailsRepository.get(),
            injector.createUserAnalyticsTracker(),
            injector.widgetPreferences.get(),
            injector.authHandler.get(),
            injector.biometricChecker.get(),
            injector.valviRixRepository.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        97 -> SignUpFlowCoordinator(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            injector.locationRepository.get(),
            injector.organizationRepository.get(),
            injector.userRepository.get(),
            injector.widgetPreferences.get(),
            injector.unauthenticatedWalletRepository.get(),
            injector.unauthenticatedOrganizationsManager.get(),
            injector.unauthenticatedV2Manager.get(),
            injector.unauthenticatedWhiteLabelManager.get(),
            injector.unauthenticatedTermsRepository.get(),
            injector.authRepository.get(),
            injector.createUserAnalyticsTracker(),
            injector.onboardingAnalytics.get(),
            injector.signUpUseCase.get()
        )
        104 -> TermsAcceptanceViewModel(
            injector.createUserAnalyticsTracker(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        105 -> TransactionsCoordinatorViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Dependencies are pulled into locals in a fixed order before WalletMainViewModel is
        // built. Reordering these lines changes the order in which providers are queried.
        112 -> {
            val widgetPreferences = injector.widgetPreferences.get()
            val tracker = injector.createUserAnalyticsTracker()
            val brazeTracker = injector.brazeTracker.get()
            val cardAccountRepository = injector.cardAccountRepository.get()
            val deliveryDateEstimator = DeliveryDateEstimator(injector.locationProvider.get())
            val locationRepository = injector.locationRepository.get()
            val activityCardsLoader = injector.activityCardsLoader.get()
            val payoutService = injector.payManager.get()
            val rewardsRepository = injector.rewardsRepository.get()
            val authHandler = injector.authHandler.get()
            val transactionDependencies = injector.transactionDependencies.get()
            val walletRepository = injector.nodeMarker.get()
            // This PayoutContext asks the providers for payoutService and locationRepository
            // again instead of reusing the locals above. Whether the same instances come back
            // depends on those providers.
            val payoutContext = PayoutContext(
                injector.payoutService.get(),
                injector.locationRepository.get(),
                DispatcherProviders.ioDispatcher(injector.coroutinesModule)
            )
            // Here first holds the nodeMarker value and second holds the PayoutContext, which
            // is a different pairing from the ResultLoader for index 111.
            val resultLoader = ResultLoader().apply {
                first = walletRepository
                second = payoutContext
            }
            val galveLiaFlow = injector.walletClientHolder.get()
            // BrazeFlowTracker asks widgetPreferences for a value separately from the local
            // widgetPreferences above.
            val brazeFlowTracker = BrazeFlowTracker(injector.widgetPreferences.get(), injector.braze.get())
            // activityCardsLoader is requested a second time; this value goes into the session
            // client, while the earlier local goes straight to the view model.
            val activityCards = injector.activityCardsLoader.get()
            // All four session client properties, including the dispatcher, are assigned
            // inside apply before the client is handed to the view model.
            val sessionClient = EWASessionLifecycleClient().apply {
                this.galveLiaFlow = galveLiaFlow
                this.brazeFlowTracker = brazeFlowTracker
                this.activityCards = activityCards
                this.dispatcher = DispatcherProviders.ioDispatcher(injector.coroutinesModule)
            }
            val context = injector.context
            // The context must pass this check before QuickReplyOptionBuilder receives it.
            // Every provider lookup above has already run by this point.
            checkNotNull(context)
            val quickReplyOptionBuilder = QuickReplyOptionBuilder(context, injector.typeMarker.get())
            WalletMainViewModel(
                widgetPreferences,
                tracker,
                brazeTracker,
                cardAccountRepository,
                deliveryDateEstimator,
                locationRepository,
                activityCardsLoader,
                payoutService,
                rewardsRepository,
                authHandler,
                transactionDependencies,
                resultLoader,
                sessionClient,
                quickReplyOptionBuilder,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle
            )
        }
        17 -> ZalroTecViewModel(
            injector.createNotificationManager(),
            injector.commonRepository.get(),
            injector.mastercardRepository.get(),
            injector.createLocationHelper(),
            injector.locationPermissionProvider.get(),
            injector.createUserAnalyticsTracker(),
            injector.darkModeCheck.get(),
            module.resultCollectorProvider.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            DispatcherProviders.mainDispatcher(injector.coroutinesModule)
        )
        else -> throw AssertionError(index)
}
