/*
 * Builds the object for one fixed integer key each time get() is called, acting as a javax.inject
 * Provider whose key is set at construction. get() splits the key by hundreds: keys 0..99 go to
 * createBelowHundred, keys 100..199 go to an inner when inside get() itself, and anything else
 * throws AssertionError carrying the key. Each branch calls one constructor directly. Its
 * arguments come from providers and factory methods on injector (repositories, analytics, the
 * coroutines module) and from per-screen values on module (savedStateHandle and
 * resultCollectorProvider). The factory keeps no state between calls, so each get() runs the
 * constructor again, and the providers decide whether the dependencies handed in are shared.
 * Kotlin evaluates constructor arguments left to right, so provider calls happen in the order they
 * are written.
 */
package app.di

import account.main.coordinator.AccountCoordinator
import app.accountnumbers.AccountNumbersViewModel
import app.valtetec.ValteTecViewModel
import app.directdeposit.achcopy.DirectDepositAchCopyViewModel
import app.selmezo.SelmeZoViewModel
import app.addressentry.AddressEntryViewModel
import addresssearch.AddressSearchViewModel
import app.ui3.AppearanceViewModel
import limitscoordinator.ValnoDexCoordinatorViewModel as AtmCoordinatorViewModel
import app.valnodex.ValnoDexViewModel
import app.zalrotec.ZalroTecViewModel as ZalroTecCoordinatorViewModel
import app.balance.BalanceCheckHandler
import app.elbebex.ui.ElbeBexViewModel
import app.galvemex.GalveMexCoordinator
import com.alleria.galvemex.impl.landing.GalveMexLandingViewModel as GalveMexOfferViewModel
import app.state.BranchOnboardingViewModel
import app.cardactivation.actions.CardActivationCoordinatorViewModel
import app.cardentry.CardEntryViewModel
import app.tortezo.TorteZoCoordinatorViewModel
import app.loading.CitySearchViewModel
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsViewModel
import com.alleria.account.core.impl.main.AccountMainViewModel
import com.alleria.account.core.impl.workplaces.WorkplacesViewModel
import com.alleria.account.velvinex.impl.controls.VelviNexViewModel as VelviNexScreenViewModel
import com.alleria.account.statements.impl.create.CreateStatementViewModel
import com.alleria.account.statements.impl.list.StatementsListViewModel
import com.alleria.branch.onboarding.impl.landing.LandingViewModel as OnboardingLandingViewModel
import com.alleria.disputes.impl.disputecenter.DisputeCenterViewModel
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryViewModel
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerViewModel
import com.alleria.signature.impl.SignatureViewModel
import com.alleria.transactiondetails.impl.details.TransactionDetailsScreenViewModel
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetViewModel
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryViewModel
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionViewModel
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeOverViewModel
import com.alleria.wallet.valsavex.impl.landing.LandingViewModel as ValsaVexLandingViewModel
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryViewModel
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationViewModel
import com.alleria.wallet.googlepay.impl.addcard.AddCardToGooglePayViewModel
import com.alleria.wallet.savings.impl.adjust.SavingsConfirmationViewModel
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsViewModel
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsViewModel
import com.alleria.wallet.savings.impl.landing.SavingsLandingViewModel
import app.connectedaccounts.bridge.ConnectedAccountsCoordinatorViewModel
import app.support.nav.ContactSupportCoordinatorViewModel
import coroutines.DispatcherProviders
import app.directdeposit.coordinator.DirectDepositCoordinatorViewModel
import app.directdeposit.share2.DirectDepositShareViewModel
import dispatch.DispatchViewModel
import galrivia.GalriViaViewModel
import app.valsavex.navigation.ValsaVexCoordinatorViewModel
import app.callbacks.EwaConfirmationViewModel
import app.flow.TransactionDetailsViewModel
import app.googlepay.GooglePayCoordinatorViewModel
import app.core.dispatch.GroupedDepositTransactionsListViewModel
import javax.inject.Provider
import app.ui.events.InstantTransferUpsellViewModel
import app.passcode4.LocationPasscodeViewModel
import app.locationsearch.LocationSearchViewModel
import app.maintenance.ActiveMaintenanceViewModel
import content.ManualPaybackConfirmationViewModel
import misc.MiscViewModel
import app.garrevo.pad.GarreVoPadViewModel
import navigation.NavigationHost
import app.onboarding.nolocations.NoLocationsViewModel
import app.velvinex.viewmodel.VelviNexViewModel
import app.onboarding.OrganizationSearchViewModel
import app.onboarding.passcode.PasscodeEntryViewModel
import app.passcode2.PasscodeEntryViewModel as ValviRixPasscodeEntryViewModel
import app.passcode3.PasscodeSettingsViewModel
import app.briradex.coordinator.BriraDexViewModel
import payback.ManualPaybackCoordinatorViewModel as PaybackCoordinatorViewModel
import app.directdeposit.share.PercentSelectionViewModel
import app.onboarding.flow.PersonaViewModel
import app.dispatch9.PhoneCodeEntryViewModel
import app.onboarding.phonenumber.PhoneNumberEntryViewModel
import app.support.TorreDorViewModel
import app.auth5.PlaidLinkViewModel
import com.alleria.wallet.savings.impl.landing.SavingsStringProvider
import requirements.RequirementsViewModel
import app.syvivia.SyviViaCoordinatorViewModel
import app.passcode.ResultCollector
import app.evvatia.EvvaTiaViewModel
import app.dispatch8.EvvaTiaViewModel as RewardsCoordinatorViewModel
import rewards.history.RewardsHistoryViewModel
import app.map.RewardsLandingViewModel
import app.rewards.list.RewardsListViewModel
import app.events3.RewardsMapViewModel
import app.savings.coordinator.SavingsCoordinatorViewModel
import app.securitycheck.ui.SecurityCheckViewModel
import app.compose.screens2.SetPinViewModel
import app.onboarding.sso.SsoDeepLinkViewModel
import app.statements.flow.StatementsViewModel
import statements.webview.StatementWebViewViewModel
import app.terms.TermsViewModel
import app.coordinator2.TransactionDetailsCoordinatorViewModel
import app.updateemail.coordinator.UpdateEmailViewModel
import app.raltarel.RaltaRelViewModel
import coordinator.WhiteLabelLandingViewModel
import app.withdraw.coordinator.WithdrawCoordinatorViewModel
import app.onboarding.ui.WithdrawConfirmationViewModel
import app.ewa.flow.EwaMainViewModel as EwaCoordinatorViewModel
import melrilor.DepositCoordinatorViewModel
import businesstype.BusinessTypeSelectionViewModel
import app.account.addressentry.UpdateAddressCoordinatorViewModel
import updatephone.coordinator.UpdatePhoneCoordinator
import app.ui5.ResultLoader
import app.wallet.payout.DeliveryDateEstimator
import app.atm.locator.ZalroTecViewModel
import app.account.profile.EditProfileViewModel
import app.offers.RewardsDetailsViewModel
import com.alleria.wallet.core.impl.coordinator.WalletCoordinator
import app.wallet.payout.PayoutContext
import app.kycstatus.WalletOnboardingViewModel
import app.home.coordinator.HomeCoordinatorViewModel
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountViewModel
import app.onboarding.state.ClaimAccountCoordinator
import app.onboarding.terms.UnacceptedTermsViewModel
import app.navigation.events.AddWorkplaceCoordinatorViewModel
import app.login.flow.LoginViewModel

/**
 * Supplies one object per call to get(). The fixed index picks which type is built; indices 0..127
 * are valid, and any other index throws AssertionError.
 */
class InstanceFactory(
    val injector: WalletWidgetComponent,
    val module: ProviderRegistry,
    val index: Int,
) : Provider<Any> {

    // Builds the instances for indices 0..99.
    fun createBelowHundred(): Any = when (index) {
        // Key 0. The account coordinator receives the IO dispatcher and the value from
        // module.resultCollectorProvider but no saved state handle, a shape it shares with key 76.
        0 -> AccountCoordinator(
            injector.authRepository.get(),
            injector.commonRepository.get(),
            injector.themeApplier.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.resultCollectorProvider.get()
        )
        // Key 1 calls ResultCollector's no-argument constructor directly, so every get() for this
        // key yields a fresh collector with nothing injected into it.
        1 -> ResultCollector()
        // Key 2. The analytics tracker comes from createUserAnalyticsTracker(), a call made during
        // this construction rather than a provider read, and many branches below follow the same
        // pattern.
        2 -> AccountMainViewModel(
            injector.userDetailsProvider.get(),
            injector.authHandler.get(),
            injector.locationRepository.get(),
            injector.createUserAnalyticsTracker(),
            injector.branchBuildConfig.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            injector.locationProvider.get(),
            module.savedStateHandle
        )
        // Key 3 uses no injector repositories: apart from the IO dispatcher taken from
        // injector.coroutinesModule, all of its inputs come from module.
        3 -> AccountNumbersViewModel(
            module.resultCollectorProvider.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 4 passes tracker, saved state and dispatcher in that order. Parameter positions
        // differ from branch to branch, so when editing a branch follow the constructor's own
        // signature rather than a neighbouring branch.
        4 -> TransactionDetailsCoordinatorViewModel(
            injector.createUserAnalyticsTracker(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 5 asks for locationProvider and locationRepository separately; many branches below
        // take one or both of them.
        5 -> ValteTecViewModel(
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            injector.p2WalletUpgradeRepository.get(),
            injector.locationProvider.get(),
            injector.locationRepository.get(),
            injector.termsRepository.get(),
            injector.createUserAnalyticsTracker(),
            module.savedStateHandle
        )
        // Key 6 reads only commonRepository from the injector besides the dispatcher, the same
        // shape as key 13.
        6 -> ActiveMaintenanceViewModel(
            injector.commonRepository.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 7 reads galveLiaClient and walletIdentifierProvider, the same two providers that key
        // 112 hands to its ActivityCardsLoader.
        7 -> AddCardToGooglePayViewModel(
            injector.galveLiaClient.get(),
            injector.locationProvider.get(),
            injector.branchBuildConfig.get(),
            injector.walletIdentifierProvider.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 8 is named by its full package path instead of an import. It takes the
        // add-or-replace card use case and marqetaRepository, which keys 96 and 111 also read.
        8 -> welravo.WelraVoViewModel(
            injector.addOrReplaceTabaPayCardUseCase.get(),
            injector.marqetaRepository.get(),
            injector.userRepository.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // The add-workplace flow's view model (AddWorkplaceCoordinatorActivity); profile.ProfileViewModel stands nowhere.
        9 -> AddWorkplaceCoordinatorViewModel(
            injector.locationRepository.get(),
            injector.organizationRepository.get(),
            injector.userRepository.get(),
            injector.authHandler.get(),
            injector.userDetailsRepository.get(),
            injector.createUserAnalyticsTracker(),
            injector.unauthenticatedV2Manager.get(),
            app.auth.OrganizationLookup(
                injector.organizationLookup.get(),
                injector.unauthenticatedOrganizationsManager.get(),
                injector.unauthenticatedLocationManager.get()
            ),
            injector.onboardingAnalytics.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 10 reads only userDetailsRepository and the tracker from the injector.
        10 -> SelmeZoViewModel(
            injector.userDetailsRepository.get(),
            module.savedStateHandle,
            injector.createUserAnalyticsTracker(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 11 combines userDetailsRepository with the address validator. Keys 30 and 113 also
        // receive the validator, each through its own get() call.
        11 -> AddressEntryViewModel(
            injector.userDetailsRepository.get(),
            injector.smartyStreetsAddressValidator.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 12 depends on addressLookupService alone; in this constructor savedStateHandle comes
        // before the dispatcher.
        12 -> AddressSearchViewModel(
            injector.addressLookupService.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 13 mirrors key 6: commonRepository, saved state, then the IO dispatcher.
        13 -> AppearanceViewModel(
            injector.commonRepository.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 14 takes only module.savedStateHandle, so building it touches no injector provider
        // and not even the coroutines module.
        14 -> AtmCoordinatorViewModel(
            module.savedStateHandle
        )
        // Key 15 is the first branch to use nodeMarker; the same provider feeds keys 79, 111 and
        // 112.
        15 -> ValnoDexViewModel(
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            injector.nodeMarker.get(),
            injector.atmFeeRepository.get(),
            injector.widgetPreferences.get(),
            module.savedStateHandle
        )
        // Key 16 needs nothing but the saved state and the IO dispatcher.
        16 -> ZalroTecCoordinatorViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 17 builds a GetAtmLimitState inline from walletRepository, atmFeeRepository and
        // widgetPreferences, so a new state object is made on every get(). It is one of four
        // branches, with 65, 91 and 126, that receive both the IO and the main dispatcher.
        17 -> ZalroTecViewModel(
            injector.createNotificationManager(),
            injector.commonRepository.get(),
            injector.mastercardRepository.get(),
            injector.createLocationHelper(),
            atmlimit.GetAtmLimitState(injector.walletRepository.get(), injector.atmFeeRepository.get(), injector.widgetPreferences.get()),
            injector.createUserAnalyticsTracker(),
            injector.darkModeCheck.get(),
            module.resultCollectorProvider.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            DispatcherProviders.mainDispatcher(injector.coroutinesModule)
        )
        // Key 18 shares autoContributionsRepository with keys 58, 92, 93 and 94, and its argument
        // list matches keys 58 and 93.
        18 -> AutoContributionsViewModel(
            injector.autoContributionsRepository.get(),
            injector.createUserAnalyticsTracker(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 19 reads plaidConnectionsLoader, which keys 35, 45 and 118 also use.
        19 -> ElbeBexViewModel(
            injector.plaidConnectionsLoader.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 20 uses nothing from the injector except the coroutines module for its dispatcher.
        20 -> BarcodeScannerViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 21 puts the dispatcher first and reads galveMexRepository, which key 22 also takes.
        21 -> GalveMexCoordinator(
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            injector.galveMexRepository.get(),
            module.savedStateHandle
        )
        // Key 22 adds organizationRepository to the inputs of key 21, with the dispatcher still
        // first.
        22 -> GalveMexOfferViewModel(
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            injector.galveMexRepository.get(),
            injector.organizationRepository.get(),
            module.savedStateHandle
        )
        // Key 24. No branch exists for 23, so an InstanceFactory built with index 23 throws
        // AssertionError(23) from get().
        24 -> OnboardingLandingViewModel(
            injector.createUserAnalyticsTracker(),
            injector.unauthenticatedTermsRepository.get(),
            injector.authRepository.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 25 takes only saved state and the dispatcher.
        25 -> BranchOnboardingViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 26 has the same two inputs as key 25, in the same order.
        26 -> DispatchViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 27 puts savedStateHandle first and the dispatcher second, then several wallet and
        // location dependencies ending with payoutService, which many later branches also read.
        27 -> CardActivationCoordinatorViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            injector.widgetPreferences.get(),
            injector.locationRepository.get(),
            injector.locationProvider.get(),
            injector.instantCardManager.get(),
            injector.unauthenticatedWalletManager.get(),
            injector.payoutService.get()
        )
        // Key 28 reads the galveLiaClient provider that keys 7 and 112 also use.
        28 -> CardControlsBottomSheetViewModel(
            injector.widgetPreferences.get(),
            injector.locationProvider.get(),
            injector.galveLiaClient.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 29 needs only the saved state and the dispatcher.
        29 -> CardEntryViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 30 receives instantCardRepository, while key 27 receives instantCardManager; these
        // are separate injector providers.
        30 -> TorteZoCoordinatorViewModel(
            injector.widgetPreferences.get(),
            injector.instantCardRepository.get(),
            injector.locationProvider.get(),
            injector.smartyStreetsAddressValidator.get(),
            injector.createUserAnalyticsTracker(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 32. Index 31 has no branch and throws AssertionError(31). This view model takes both
        // the unauthenticated location search repository and autoCompleteRepository.
        32 -> CitySearchViewModel(
            injector.createUserAnalyticsTracker(),
            injector.unauthenticatedSearchLocationRepository.get(),
            injector.autoCompleteRepository.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 34. Index 33 has no branch and throws. The connected-accounts coordinator gets only
        // saved state and the dispatcher, while key 35 carries the data sources.
        34 -> ConnectedAccountsCoordinatorViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 35 gets boundMarker, plaidConnectionsLoader, valsaVexRepository and
        // remoteConfigManager; besides this branch, only key 111 reads remoteConfigManager.
        35 -> ConnectedAccountsViewModel(
            injector.boundMarker.get(),
            injector.plaidConnectionsLoader.get(),
            injector.valsaVexRepository.get(),
            injector.remoteConfigManager.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 36 is the only branch that calls createChannelSession(), so a session is requested
        // whenever this view model is built.
        36 -> ContactSupportCoordinatorViewModel(
            injector.payoutService.get(),
            injector.authHandler.get(),
            injector.widgetPreferences.get(),
            injector.locationRepository.get(),
            injector.userRepository.get(),
            injector.createUserAnalyticsTracker(),
            injector.createChannelSession(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 37 has only the saved state and the dispatcher.
        37 -> CreateStatementViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 39. Index 38 has no branch and throws AssertionError(38). The ACH copy screen takes
        // the result collector along with payoutService and location data.
        39 -> DirectDepositAchCopyViewModel(
            injector.createUserAnalyticsTracker(),
            injector.widgetPreferences.get(),
            injector.locationRepository.get(),
            injector.payoutService.get(),
            module.resultCollectorProvider.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 40 is the only branch that reads payrollManagerHolder, which is a different provider
        // from the payoutManagerHolder used by key 115.
        40 -> DirectDepositCoordinatorViewModel(
            injector.locationRepository.get(),
            injector.payrollManagerHolder.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 41 needs location data and the tracker but no payout service.
        41 -> DirectDepositEmailEntryViewModel(
            injector.locationRepository.get(),
            injector.locationProvider.get(),
            injector.createUserAnalyticsTracker(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 42 reads organizationFetcher, which key 111 also uses.
        42 -> DirectDepositEmployerSelectionViewModel(
            injector.locationRepository.get(),
            injector.locationProvider.get(),
            injector.payoutService.get(),
            injector.widgetPreferences.get(),
            injector.organizationFetcher.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 43 takes payManager, which keys 45, 54, 56, 67, 112 and 122 also read.
        43 -> DirectDepositShareViewModel(
            injector.locationProvider.get(),
            injector.payManager.get(),
            injector.createUserAnalyticsTracker(),
            injector.locationRepository.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 44 puts savedStateHandle before the dispatcher, unlike its neighbours 42 and 43.
        44 -> DirectDepositTakeOverViewModel(
            injector.locationRepository.get(),
            injector.payoutService.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 45 uses authHandler in addition to the Plaid loader, boundMarker and payManager.
        45 -> DisconnectAccountViewModel(
            injector.plaidConnectionsLoader.get(),
            injector.boundMarker.get(),
            injector.payManager.get(),
            injector.authHandler.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 46 is the only branch that reads quavoRepository.
        46 -> DisputeCenterViewModel(
            injector.quavoRepository.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 47 needs only the saved state and the dispatcher.
        47 -> MiscViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 48 reads rewardsRepository, which it shares with keys 86 through 91 and with key
        // 112.
        48 -> GalriViaViewModel(
            injector.createUserAnalyticsTracker(),
            injector.authHandler.get(),
            injector.rewardsRepository.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Keys 49 and 50 receive identical argument lists: valsaVexRepository, tracker,
        // dispatcher, saved state.
        49 -> ValsaVexCoordinatorViewModel(
            injector.valsaVexRepository.get(),
            injector.createUserAnalyticsTracker(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 50 has the same argument order as key 49, although the two build different classes.
        50 -> ValsaVexLandingViewModel(
            injector.valsaVexRepository.get(),
            injector.createUserAnalyticsTracker(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // The locals fix the evaluation order: repository, then tracker, then handler, all before
        // the view model is constructed.
        51 -> {
            val valsaVexRepository = injector.valsaVexRepository.get()
            val tracker = injector.createUserAnalyticsTracker()
            // BalanceCheckHandler is constructed here with a literal argument, so each
            // PinEntryViewModel gets its own handler rather than one from the injector.
            val balanceCheckHandler = BalanceCheckHandler(9)
            // The dispatcher and saved state are read last, after the three locals above have been
            // evaluated.
            PinEntryViewModel(
                valsaVexRepository,
                tracker,
                balanceCheckHandler,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle
            )
        }
        // Key 52 takes only valsaVexRepository from the injector.
        52 -> ValsaVexTransferConfirmationViewModel(
            injector.valsaVexRepository.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 53 reads both userDetailsProvider and userRepository along with the two auth
        // sources.
        53 -> EditProfileViewModel(
            injector.locationProvider.get(),
            injector.authHandler.get(),
            injector.userDetailsProvider.get(),
            injector.authRepository.get(),
            injector.userRepository.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 54 passes the result collector last, after savedStateHandle. It reads brazeTracker,
        // which keys 89, 91 and 112 also take.
        54 -> EwaConfirmationViewModel(
            injector.locationRepository.get(),
            injector.payManager.get(),
            injector.brazeTracker.get(),
            injector.createUserAnalyticsTracker(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle,
            module.resultCollectorProvider.get()
        )
        // Key 56 builds a different class from app.ewa.flow.EwaMainViewModel, which is imported
        // under the alias EwaCoordinatorViewModel and built by key 122, so this one is spelled out
        // with its full package. Index 55 has no branch and throws AssertionError(55).
        56 -> com.alleria.ewa.core.impl.main.EwaMainViewModel(
            injector.payManager.get(),
            injector.locationRepository.get(),
            injector.createUserAnalyticsTracker(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 57 builds the TransactionDetailsViewModel from app.flow; key 115 builds the separate
        // TransactionDetailsScreenViewModel.
        57 -> TransactionDetailsViewModel(
            injector.payoutService.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 58 takes the same four inputs, in the same order, as keys 18 and 93.
        58 -> GoalDetailsViewModel(
            injector.autoContributionsRepository.get(),
            injector.createUserAnalyticsTracker(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 59 needs only the saved state and the dispatcher.
        59 -> GooglePayCoordinatorViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 60 reads organizationRepository along with location data.
        60 -> GroupedDepositTransactionsListViewModel(
            injector.createUserAnalyticsTracker(),
            injector.locationRepository.get(),
            injector.organizationRepository.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 61 is a block so the companion access can run as a statement before the constructor
        // call; the view model, as the block's last expression, is what the branch yields.
        61 -> {
            // Touching the companion initializes the class before construction.
            HomeCoordinatorViewModel.Companion
            // Sixteen positional arguments must match the constructor's order exactly; appModule
            // and createSupportHelper() are read only in this branch.
            HomeCoordinatorViewModel(
                module.savedStateHandle,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                injector.widgetPreferences.get(),
                injector.appModule.get(),
                injector.createSupportHelper(),
                injector.userDetailsProvider.get(),
                injector.userRepository.get(),
                injector.locationsLoader.get(),
                injector.locationRepository.get(),
                injector.payoutService.get(),
                injector.userDetailsRepository.get(),
                injector.authRepository.get(),
                injector.organizationRepository.get(),
                injector.authHandler.get(),
                injector.createUserAnalyticsTracker(),
                injector.onboardingAnalytics.get()
            )
        }
        // Key 62 takes only the tracker besides the saved state and the dispatcher.
        62 -> InstantTransferUpsellViewModel(
            injector.createUserAnalyticsTracker(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 63 is built without a saved state handle; it reads termsRepository and
        // widgetPreferences.
        63 -> TermsViewModel(
            injector.termsRepository.get(),
            injector.widgetPreferences.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 64 uses unauthenticatedLocationManager, which key 9 also passes into its
        // organization lookup.
        64 -> LocationPasscodeViewModel(
            injector.unauthenticatedLocationManager.get(),
            injector.createUserAnalyticsTracker(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 65 receives both the IO and the main dispatchers, IO first, as its last two
        // arguments.
        65 -> LocationSearchViewModel(
            injector.widgetPreferences.get(),
            injector.createUserAnalyticsTracker(),
            injector.authHandler.get(),
            injector.createNotificationManager(),
            injector.darkModeCheck.get(),
            injector.commonRepository.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            DispatcherProviders.mainDispatcher(injector.coroutinesModule)
        )
        // Key 66 passes savedStateHandle in the middle of its list, before loginInteractor, which
        // no other branch reads.
        66 -> LoginViewModel(
            injector.authHandler.get(),
            injector.authRepository.get(),
            injector.unauthenticatedV2Manager.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle,
            injector.loginInteractor.get(),
            injector.userRepository.get(),
            injector.locationRepository.get()
        )
        // Key 67 reads payManager and authHandler with the tracker.
        67 -> ManualPaybackConfirmationViewModel(
            injector.payManager.get(),
            injector.authHandler.get(),
            injector.createUserAnalyticsTracker(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 68 is built from the saved state and the dispatcher only.
        68 -> PaybackCoordinatorViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 69 reads boundMarker, which keys 35, 45 and 118 also use.
        69 -> GarreVoPadViewModel(
            injector.locationRepository.get(),
            injector.locationProvider.get(),
            injector.boundMarker.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 70 takes no saved state handle; it needs authHandler and locationsLoader.
        70 -> NoLocationsViewModel(
            injector.authHandler.get(),
            injector.locationsLoader.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 71 builds the VelviNexViewModel from app.velvinex.viewmodel; key 72 builds the one
        // from the account package, imported under the alias VelviNexScreenViewModel.
        71 -> VelviNexViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 72 reads typeMarker, which key 112 also passes to QuickReplyOptionBuilder.
        72 -> VelviNexScreenViewModel(
            injector.typeMarker.get(),
            injector.authHandler.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 73 combines the authenticated organizationRepository with
        // unauthenticatedOrganizationsManager.
        73 -> OrganizationSearchViewModel(
            injector.authHandler.get(),
            injector.createUserAnalyticsTracker(),
            injector.organizationRepository.get(),
            injector.unauthenticatedOrganizationsManager.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 74 uses named arguments, so the written order need not follow the constructor, and
        // they are still evaluated top to bottom. Parameter names differ from injector names:
        // v2UsersRepository receives userDetailsRepository, and biometricsHandler receives
        // biometricChecker.
        74 -> PasscodeEntryViewModel(
            appConfiguration = injector.widgetPreferences.get(),
            authRepository = injector.authRepository.get(),
            v2UsersRepository = injector.userDetailsRepository.get(),
            valviRixRepository = injector.valviRixRepository.get(),
            biometricsHandler = injector.biometricChecker.get(),
            authHandler = injector.authHandler.get(),
            analytics = injector.createUserAnalyticsTracker(),
            dispatcher = DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            savedStateHandle = module.savedStateHandle
        )
        // Key 76. Index 75 has no branch and throws AssertionError(75). The passcode settings view
        // model receives the result collector but no saved state handle.
        76 -> PasscodeSettingsViewModel(
            injector.v2UsersManager.get(),
            injector.authRepository.get(),
            injector.authHandler.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.resultCollectorProvider.get()
        )
        // Key 77 reads payoutService and locationRepository for its data.
        77 -> BriraDexViewModel(
            injector.createUserAnalyticsTracker(),
            injector.payoutService.get(),
            injector.locationRepository.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 78 needs only the saved state and the dispatcher.
        78 -> PercentSelectionViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 79 reads nodeMarker, as key 15 does, and p2WalletUpgradeRepository, which also feeds
        // keys 5 and 113.
        79 -> PersonaViewModel(
            injector.nodeMarker.get(),
            injector.p2WalletUpgradeRepository.get(),
            injector.createUserAnalyticsTracker(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 80 takes tracker, saved state and dispatcher, in that order.
        80 -> PhoneCodeEntryViewModel(
            injector.createUserAnalyticsTracker(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 81 is handed a CoroutineScope rather than a dispatcher; CoroutineScope(context) adds
        // a new Job when the context has none, so each view model built here gets its own scope
        // and job.
        81 -> PhoneNumberEntryViewModel(
            injector.createUserAnalyticsTracker(),
            module.savedStateHandle,
            kotlinx.coroutines.CoroutineScope(DispatcherProviders.ioDispatcher(injector.coroutinesModule))
        )
        // Key 82 needs only the saved state and the dispatcher.
        82 -> TorreDorViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 83 is the only branch that reads plaidLinkRepository.
        83 -> PlaidLinkViewModel(
            injector.plaidLinkRepository.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 84 draws on the same auth, biometric and valviRixRepository sources as the passcode
        // branches 74 and 120.
        84 -> SyviViaCoordinatorViewModel(
            injector.widgetPreferences.get(),
            injector.authRepository.get(),
            injector.v2UsersManager.get(),
            injector.userRepository.get(),
            injector.authHandler.get(),
            injector.biometricChecker.get(),
            injector.valviRixRepository.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 85 builds the EvvaTiaViewModel from app.evvatia; key 86 builds app.dispatch8's
        // EvvaTiaViewModel, imported as RewardsCoordinatorViewModel.
        85 -> EvvaTiaViewModel(
            injector.createUserAnalyticsTracker(),
            injector.commonRepository.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 86 reads authHandler, commonRepository and rewardsRepository.
        86 -> RewardsCoordinatorViewModel(
            injector.authHandler.get(),
            injector.commonRepository.get(),
            injector.rewardsRepository.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 87 passes darkModeCheck along with rewardsRepository and the tracker.
        87 -> RewardsDetailsViewModel(
            injector.rewardsRepository.get(),
            injector.createUserAnalyticsTracker(),
            injector.darkModeCheck.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 88 has the same inputs as key 48, in the same order.
        88 -> RewardsHistoryViewModel(
            injector.createUserAnalyticsTracker(),
            injector.authHandler.get(),
            injector.rewardsRepository.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 89 is a block with a single expression, so the constructor call is the value it
        // yields.
        89 -> {
            // createNotificationManager() and createLocationHelper() are called during this
            // construction, as they are in keys 17 and 126.
            RewardsLandingViewModel(
                injector.authHandler.get(),
                injector.brazeTracker.get(),
                injector.createUserAnalyticsTracker(),
                injector.rewardsRepository.get(),
                injector.createNotificationManager(),
                injector.createLocationHelper(),
                injector.darkModeCheck.get(),
                module.savedStateHandle,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule)
            )
        }
        // Key 90 reads only rewardsRepository from the injector.
        90 -> RewardsListViewModel(
            injector.rewardsRepository.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 91 takes the IO dispatcher and then the main dispatcher as its last two arguments.
        91 -> RewardsMapViewModel(
            injector.rewardsRepository.get(),
            injector.createNotificationManager(),
            injector.createUserAnalyticsTracker(),
            injector.brazeTracker.get(),
            injector.darkModeCheck.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            DispatcherProviders.mainDispatcher(injector.coroutinesModule)
        )
        // Key 92 lists the saved state and the dispatcher first, then autoContributionsRepository
        // and locationProvider.
        92 -> SavingsConfirmationViewModel(
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            injector.autoContributionsRepository.get(),
            injector.locationProvider.get()
        )
        // Key 93 matches keys 18 and 58 argument for argument.
        93 -> SavingsCoordinatorViewModel(
            injector.autoContributionsRepository.get(),
            injector.createUserAnalyticsTracker(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 94 is a block so injector.context can be checked before it is used.
        94 -> {
            val savedStateHandle = module.savedStateHandle
            val dispatcher = DispatcherProviders.ioDispatcher(injector.coroutinesModule)
            val context = injector.context
            // checkNotNull throws IllegalStateException when injector.context is null, after
            // savedStateHandle and the dispatcher have already been read. Past this line the local
            // is smart-cast to non-null for SavingsStringProvider.
            checkNotNull(context)
            // A SavingsStringProvider is made fresh from the context and
            // autoContributionsRepository and passed as the third argument.
            SavingsLandingViewModel(
                savedStateHandle,
                dispatcher,
                SavingsStringProvider(context, injector.autoContributionsRepository.get())
            )
        }
        // Key 95 reads only userRepository from the injector.
        95 -> SecurityCheckViewModel(
            injector.userRepository.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 96 reads marqetaRepository, as keys 8 and 111 do.
        96 -> SetPinViewModel(
            injector.marqetaRepository.get(),
            DispatcherProviders.ioDispatcher(injector.coroutinesModule),
            module.savedStateHandle
        )
        // Key 97 is spelled with its full package and takes fifteen arguments; like key 121, it
        // reads signUpUseCase.
        97 -> onboarding.signup.SignUpFlowCoordinator(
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
        // Key 98 reads unauthenticatedTermsRepository, which it shares with keys 24, 97 and 121.
        98 -> SignatureViewModel(
            injector.unauthenticatedTermsRepository.get(),
            module.savedStateHandle,
            DispatcherProviders.ioDispatcher(injector.coroutinesModule)
        )
        // Key 99 is the last key handled by createBelowHundred. It wraps the dispatcher in a new
        // CoroutineScope as key 81 does and reads unauthenticatedWalletRepository, which key 97
        // also uses.
        99 -> SsnEntryViewModel(
            module.savedStateHandle,
            kotlinx.coroutines.CoroutineScope(DispatcherProviders.ioDispatcher(injector.coroutinesModule)),
            injector.unauthenticatedWalletRepository.get()
        )
        else -> throw AssertionError(index)
    }

    /**
     * Integer division routes by hundreds: index 45 gives 0 and goes to createBelowHundred, 112
     * gives 1 and is matched below, and 250 gives 2 and throws. Kotlin truncates toward zero, so
     * -5 / 100 is 0 and index -5 also reaches createBelowHundred, whose else throws
     * AssertionError(-5).
     */
    override fun get(): Any = when (index / 100) {
        0 -> createBelowHundred()
        // Keys 100..199 are matched here; numbers without a branch, such as 105 or 150, reach the
        // inner else and throw with the index.
        1 -> when (index) {
            // Key 100 is the only branch that reads mixpanel and ssoRepository.
            100 -> SsoDeepLinkViewModel(
                injector.authHandler.get(),
                injector.onboardingAnalytics.get(),
                injector.userDetailsProvider.get(),
                injector.locationsLoader.get(),
                injector.locationRepository.get(),
                injector.mixpanel.get(),
                injector.ssoRepository.get(),
                injector.authRepository.get(),
                injector.unauthenticatedV2Manager.get(),
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle
            )
            // Key 101 reads statementsRepository, as keys 102 and 103 do.
            101 -> StatementWebViewViewModel(
                injector.statementsRepository.get(),
                injector.locationProvider.get(),
                injector.createUserAnalyticsTracker(),
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle
            )
            // Keys 102 and 103 take identical arguments in the same order.
            102 -> StatementsViewModel(
                injector.statementsRepository.get(),
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle
            )
            // Key 103. Key 104 is matched further down, after key 124; constant branches in a when
            // may appear in any order without changing which one matches.
            103 -> StatementsListViewModel(
                injector.statementsRepository.get(),
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle
            )
            // Key 106 reads termsCheckManager along with termsRepository.
            106 -> UnacceptedTermsViewModel(
                injector.termsRepository.get(),
                injector.termsCheckManager.get(),
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle
            )
            // Key 107 reads userDetailsRepository and userRepository with the tracker.
            107 -> UpdateAddressCoordinatorViewModel(
                injector.userDetailsRepository.get(),
                injector.userRepository.get(),
                injector.createUserAnalyticsTracker(),
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle
            )
            // Key 108 is the only branch that reads userEmailHolder.
            108 -> UpdateEmailViewModel(
                injector.userEmailHolder.get(),
                injector.createUserAnalyticsTracker(),
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle
            )
            // Key 109 puts the dispatcher first and phoneAuthService last, after savedStateHandle;
            // signInRepository and phoneAuthService are read only here.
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
                module.savedStateHandle,
                injector.phoneAuthService.get()
            )
            // Key 110 reads only userDetailsRepository from the injector.
            110 -> RaltaRelViewModel(
                injector.userDetailsRepository.get(),
                module.savedStateHandle,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule)
            )
            // Key 111 builds several helpers inline: a PayoutContext from its own payoutService,
            // locationRepository and dispatcher calls, a DeliveryDateEstimator and a ResultLoader.
            // As a result, payoutService, locationRepository and locationProvider are each
            // requested more than once in this one construction.
            111 -> WalletCoordinator(
                injector.widgetPreferences.get(),
                injector.locationProvider.get(),
                injector.accountStateProvider.get(),
                PayoutContext(
                    injector.payoutService.get(),
                    injector.locationRepository.get(),
                    DispatcherProviders.ioDispatcher(injector.coroutinesModule)
                ),
                DeliveryDateEstimator(injector.locationProvider.get()),
                injector.getAllDigitalWalletInformation.get(),
                injector.nodeMarker.get(),
                injector.payoutService.get(),
                injector.authRepository.get(),
                injector.locationRepository.get(),
                injector.authHandler.get(),
                ResultLoader().apply {
                    // The apply block assigns these properties before the loader is passed as an
                    // argument. Here first holds marqetaRepository's value and second holds the
                    // digital-wallet information, which also comes from the same provider given as
                    // a separate argument above.
                    first = injector.marqetaRepository.get()
                    second = injector.getAllDigitalWalletInformation.get()
                },
                injector.createContextHelper(),
                injector.createUserAnalyticsTracker(),
                injector.launcherStarter.get(),
                injector.otcWithdrawalRepository.get(),
                injector.cardAccountRepository.get(),
                injector.valsaVexRepository.get(),
                injector.organizationFetcher.get(),
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle,
                module.resultCollectorProvider.get(),
                injector.remoteConfigManager.get()
            )
            // Key 112 is a block so that some objects can be built once and handed to more than
            // one consumer.
            112 -> {
                // This one context value goes to both TransactionDependencies and
                // QuickReplyOptionBuilder below.
                val context = injector.context
                // This PayoutContext goes only into the second slot of resultLoader; the view
                // model receives no other reference to it.
                val payoutContext = PayoutContext(
                    injector.payoutService.get(),
                    injector.locationRepository.get(),
                    DispatcherProviders.ioDispatcher(injector.coroutinesModule)
                )
                // Here ResultLoader's first slot holds nodeMarker's value rather than
                // marqetaRepository's as in key 111, so what the slots contain depends on the
                // branch.
                val resultLoader = ResultLoader().apply {
                    first = injector.nodeMarker.get()
                    second = payoutContext
                }
                // activityCards is a single object: the session client and the view model both
                // receive this same reference.
                val activityCards = app.galvelia.ids.ActivityCardsLoader(
                    injector.galveLiaClient.get(),
                    injector.walletIdentifierProvider.get(),
                    injector.locationRepository.get(),
                    injector.locationProvider.get()
                )
                // brazeflow.BrazeFlowTracker stands nowhere; the session client's other values are set.
                val sessionClient = session.EWASessionLifecycleClient().apply {
                    // The apply block assigns these properties before the client is passed on, so
                    // the view model gets a client with galveLiaFlow, activityCards and dispatcher
                    // already set.
                    this.galveLiaFlow = injector.walletClientHolder.get()
                    this.activityCards = activityCards
                    this.dispatcher = DispatcherProviders.ioDispatcher(injector.coroutinesModule)
                }
                // The view model's arguments also include a fresh TransactionDependencies built
                // from the context and several injector values, and a QuickReplyOptionBuilder
                // built from the context and typeMarker.
                com.alleria.wallet.core.impl.main.WalletMainViewModel(
                    injector.widgetPreferences.get(),
                    injector.createUserAnalyticsTracker(),
                    injector.brazeTracker.get(),
                    injector.cardAccountRepository.get(),
                    injector.locationProvider.get(),
                    injector.locationRepository.get(),
                    activityCards,
                    injector.payManager.get(),
                    injector.rewardsRepository.get(),
                    injector.authHandler.get(),
                    app.auth.TransactionDependencies(
                        context,
                        injector.locationProvider.get(),
                        injector.rewardsRepository.get(),
                        injector.authHandler.get(),
                        injector.widgetPreferences.get(),
                        DispatcherProviders.ioDispatcher(injector.coroutinesModule)
                    ),
                    resultLoader,
                    sessionClient,
                    session.QuickReplyOptionBuilder(context, injector.typeMarker.get()),
                    DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                    module.savedStateHandle
                )
            }
            // Key 113 puts the saved state and the dispatcher first, then reads
            // p2WalletUpgradeRepository, termsRepository and the address validator.
            113 -> WalletOnboardingViewModel(
                module.savedStateHandle,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                injector.createUserAnalyticsTracker(),
                injector.p2WalletUpgradeRepository.get(),
                injector.termsRepository.get(),
                injector.locationProvider.get(),
                injector.smartyStreetsAddressValidator.get()
            )
            // Key 114 needs only the saved state and the dispatcher.
            114 -> RequirementsViewModel(
                module.savedStateHandle,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule)
            )
            // Key 115 is a block so the context check runs before anything else.
            115 -> {
                val context = injector.context
                // checkNotNull throws IllegalStateException if injector.context is null, before
                // any dependency below is requested.
                checkNotNull(context)
                // NavigationHost is built on each construction from injector.application and a
                // literal argument; payoutManagerHolder is read only in this branch.
                TransactionDetailsScreenViewModel(
                    NavigationHost(injector.application, 7),
                    injector.payoutManagerHolder.get(),
                    injector.darkModeCheck.get(),
                    injector.createUserAnalyticsTracker(),
                    DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                    module.savedStateHandle
                )
            }
            // Key 116 needs only the saved state and the dispatcher.
            116 -> WhiteLabelLandingViewModel(
                module.savedStateHandle,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule)
            )
            // Key 117 passes the result collector last, after savedStateHandle.
            117 -> WithdrawConfirmationViewModel(
                injector.locationRepository.get(),
                injector.locationProvider.get(),
                injector.createUserAnalyticsTracker(),
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle,
                module.resultCollectorProvider.get()
            )
            // Key 118 reads plaidConnectionsLoader and boundMarker, a pair that key 35 also uses.
            118 -> WithdrawCoordinatorViewModel(
                injector.plaidConnectionsLoader.get(),
                injector.boundMarker.get(),
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle
            )
            // Key 119 is the only branch that reads protoUsersHolder and eventEmitter.
            119 -> WorkplacesViewModel(
                injector.protoUsersHolder.get(),
                injector.locationsLoader.get(),
                injector.authHandler.get(),
                injector.eventEmitter.get(),
                injector.locationRepository.get(),
                module.savedStateHandle,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule)
            )
            // The passcode lock's view model (ValviRixCoordinatorActivity).
            120 -> ValviRixPasscodeEntryViewModel(
                injector.authRepository.get(),
                injector.userDetailsRepository.get(),
                injector.authHandler.get(),
                injector.valviRixRepository.get(),
                injector.biometricChecker.get(),
                module.savedStateHandle,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule)
            )
            // The claim-account coordinator's view model (ClaimAccountCoordinatorActivity).
            121 -> ClaimAccountCoordinator(
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle,
                injector.locationProvider.get(),
                injector.unauthenticatedV2Manager.get(),
                injector.unauthenticatedTermsRepository.get(),
                injector.userRepository.get(),
                injector.signUpUseCase.get()
            )
            // The EWA coordinator's view model (EwaCoordinatorFragment).
            122 -> EwaCoordinatorViewModel(
                injector.locationRepository.get(),
                injector.payManager.get(),
                module.savedStateHandle,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule)
            )
            // The deposit coordinator's view model (DepositCoordinatorActivity).
            123 -> DepositCoordinatorViewModel(
                injector.walletLocalStorage.get().dataStore,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle
            )
            // The wallet onboarding's business type screen (BusinessTypeSelectionFragment).
            124 -> BusinessTypeSelectionViewModel(module.savedStateHandle)
            // The onboarding terms screen (TermsFragment); termsacceptance.TermsAcceptanceViewModel stands nowhere.
            104 -> app.terms2.TermsViewModel(
                injector.createUserAnalyticsTracker(),
                module.savedStateHandle,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule)
            )
            // The wallet onboarding's account type screen (AccountTypeSelectionFragment).
            125 -> app.onboarding.accounttype.AccountTypeSelectionViewModel(
                injector.createUserAnalyticsTracker(),
                module.savedStateHandle,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule)
            )
            // The cash-deposit map (CashDepositMapFragment).
            126 -> app.cashdeposit.map.CashDepositMapViewModel(
                injector.commonRepository.get(),
                app.cashdeposit.map.CashDepositLocationsManager(injector.backend(jwt = true).create(app.cashdeposit.map.CashDepositLocationsService::class.java)),
                injector.createNotificationManager(),
                injector.createLocationHelper(),
                injector.darkModeCheck.get(),
                injector.createUserAnalyticsTracker(),
                module.savedStateHandle,
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                DispatcherProviders.mainDispatcher(injector.coroutinesModule)
            )
            // The bill-pay guide (BillPayGuideFragment).
            127 -> accountdetails.BillPayGuideViewModel(
                injector.appConfiguration.get(),
                module.resultCollectorProvider.get(),
                DispatcherProviders.ioDispatcher(injector.coroutinesModule),
                module.savedStateHandle
            )
            else -> throw AssertionError(index)
        }
        else -> throw AssertionError(index)
    }
}
