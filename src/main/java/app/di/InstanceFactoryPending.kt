package app.di

import coroutines.DispatcherProviders
import profile.ProfileViewModel
import marqetacard.MarqetaCardViewModel
import walletlanding.WalletLandingViewModel
import signup.SignUpViewModel
import walletdetails.WalletDetailsViewModel
import payoutlanding.PayoutLandingViewModel
import passcodesetup.PasscodeSetupViewModel
import termsacceptance.TermsAcceptanceViewModel
import transactionscoordinator.TransactionsCoordinatorViewModel

/*
 * InstanceFactory's entries whose view model (or an argument's class) stands nowhere in the tree yet
 * (8 WelraVo, 17 ZalroTec, 56 EwaMain, 97 SignUpFlowCoordinator and 112 WalletMain are back in InstanceFactory),
 * or only in a file kept out of the build: welravo, profile, marqetacard, walletlanding, signup,
 * walletdetails, payoutlanding, ewastatus, passcodesetup, termsacceptance, transactionscoordinator,
 * onboarding.signup.SignUpFlowCoordinator (kept out); and the entries waiting on WalletWidgetComponent members
 * whose classes stood nowhere (112, 17: back in InstanceFactory).
 * Indices 9 and 104 now build AddWorkplaceCoordinatorViewModel and app.terms2.TermsViewModel in InstanceFactory (the
 * same arguments); their entries below name classes that stand nowhere. This file stays out of the build; when a part
 * writes one of these classes, its entry moves back into InstanceFactory's `when` at its index
 * (ViewModelIndex keeps every index). Until then InstanceFactory throws AssertionError(index) for it.
 */
internal fun InstanceFactory.createPending(): Any = when (index) {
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
        104 -> TermsAcceptanceViewModel(
            injector.createUserAnalyticsTracker(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        105 -> TransactionsCoordinatorViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        else -> throw AssertionError(index)
}
