package app.di

import coroutines.DispatcherProviders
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
import app.account.addressentry.UpdateAddressCoordinatorViewModel
import updatephone.coordinator.UpdatePhoneCoordinator
import app.kycstatus.WalletOnboardingViewModel
import app.onboarding.ui.WithdrawConfirmationViewModel

/*
 * InstanceFactory's entries whose view model (or an argument's class) stands nowhere in the tree yet,
 * or only in a file kept out of the build: welravo, profile, marqetacard, walletlanding, signup,
 * walletdetails, payoutlanding, ewastatus, passcodesetup, termsacceptance, transactionscoordinator,
 * app.account.addressentry.UpdateAddressCoordinatorViewModel, updatephone.coordinator.UpdatePhoneCoordinator,
 * app.kycstatus.WalletOnboardingViewModel, app.onboarding.ui.WithdrawConfirmationViewModel,
 * onboarding.signup.SignUpFlowCoordinator (kept out). This file stays out of the build; when a part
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
            injector.organizationLookup.get(),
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
        107 -> UpdateAddressCoordinatorViewModel(
            injector.userDetailsRepository.get(),
            injector.userRepository.get(),
            injector.createUserAnalyticsTracker(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        109 -> UpdatePhoneCoordinator(
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            injector.widgetPreferences.get(),
            injector.authHandler.get(),
            injector.signInRepository.get(),
            injector.userDetailsRepository.get(),
            injector.userDetailsProvider.get(),
            injector.authRepository.get(),
            injector.biometricChecker.get(),
            injector.createUserAnalyticsTracker(),
            injector.valviRixRepository.get(),
            module.savedStateHandle
        )
        113 -> WalletOnboardingViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            injector.createContextHelper(),
            injector.payoutService.get(),
            injector.nodeMarker.get(),
            injector.termsRepository.get(),
            injector.locationProvider.get(),
            injector.locationRepository.get(),
            injector.authRepository.get(),
            injector.userRepository.get(),
            injector.cardProgramRepository.get(),
            injector.createUserAnalyticsTracker(),
            injector.brazeTracker.get(),
            injector.widgetPreferences.get(),
            injector.smartyStreetsAddressValidator.get()
        )
        117 -> WithdrawConfirmationViewModel(
            injector.locationRepository.get(),
            injector.locationProvider.get(),
            injector.createUserAnalyticsTracker(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle,
            module.resultCollectorProvider.get()
        )
        else -> throw AssertionError(index)
}
