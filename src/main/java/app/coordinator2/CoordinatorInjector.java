/*
 * Fills the dependency fields of one hosting activity when its context becomes available, choosing
 * what to set from an integer kind fixed at construction. The constructor pairs a FragmentActivity
 * with that kind. onContextAvailable casts the host to the concrete class that the kind selects.
 * Only on the first pass does it look up the application's generated component and copy provider
 * values and newly built navigators into the activity's fields. Most branches keep the run-once
 * flag in this injector, while HomeActivity, AlleRiaLaunchActivity,
 * BranchOnboardingCoordinatorActivity, DeepLinkDispatchActivity and
 * ClaimAccountCoordinatorActivity keep their own on the activity. One branch injects nothing and
 * instead sets up the AppCompat delegate.
 */
package app.coordinator2;

import confetti.ConfettiSuccessNavigator;
import app.repository.SupportRepository;
import app.repository.AuthRepository;
import app.repository.ValviRixRepository;

import app.auth.TermsCheckManager;
import app.auth.ThemeApplier;
import app.auth.MaintenanceDependencies;


import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.di.WalletWidgetComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import app.theme.ThemeMarker;
import app.googlepay.GooglePayEvent;
import app.common.AppModuleMarker;
import app.accountstatus.AccountStatusMarker;
import app.valsavex.navigation.ValsaVexState;
import app.home.startup.HomeActivityHolder;
import app.home.startup.SessionMarker;
import app.home.startup.SessionPlaceholder;
import app.location.ScopeMarker;
import app.location.ValueMarker;
import app.coroutine.LocalStorageDispatcher;
import app.withdraw.coordinator.CoordinatorEffect;
import app.maintenance.MaintenanceMarker;
import announcements.AnnouncementDependencies;
import app.connectedaccounts.bridge.ConnectedAccountsEvents;
import app.events2.EventEmitter;
import app.passcode2.ViewStateMarker;
import app.tortezo.UiMarker;
import app.briradex.coordinator.AdvanceMarker;
import app.syvivia.PasscodeMarker;
import app.deeplink5.DeepLinkProcessor;
import app.onboarding.state.ClaimAccountState;
import valvirix.BiometricPromptHelper;
import valvirix.ValviRixLauncher;
import biometric.BiometricChecker;
import launcher.DialogIntentFactory;
import launcher.LaunchDispatcherPlaceholder;
import app.ui.coordinator.ActivityHelpers;
import app.comparisontable.ToastPresenter;
import app.browser.launcher.BrowserLauncher;
import app.braze.BrazeTracker;
import app.wrapper.TypedHolder;
import app.widget.WidgetHelper;
import flags.FeatureFlags;
import app.balance.BalanceCheckHandler;
import app.deeplinkapi.DeepLinkDispatcher;
import app.securitycheck.ui.ResendTimeoutRestarter;
import app.dispatch12.ZendeskDataCleaner;
import app.navigation.Navigator;
import auth.AuthHandler;
import app.debug.DebugKeyListener;
import app.rewards.RewardsNavigator;
import walletcard.WalletCardNavigator;
import updates.InAppUpdater;
import app.account.AccountNavigator;
import app.benefits.GalveMexNavigator;
import app.ewa.EwaCoreNavigator;
import onboarding.OnboardingLocationsNavigator;
import app.walletonboarding.WalletOnboardingNavigator;
import login.LoginNavigator;
import app.features.FeatureNavigator;


import com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorActivity;
import com.alleria.account.core.impl.upgrade.ValteTecCoordinatorActivity;
import com.alleria.account.velvinex.impl.coordinator.VelviNexCoordinatorActivity;
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity;
import com.alleria.branch.AlleRiaLaunchActivity;
import com.alleria.branch.onboarding.impl.coordinator.BranchOnboardingCoordinatorActivity;
import com.alleria.deeplink.impl.DeepLinkDispatchActivity;
import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorActivity;
import com.alleria.ewa.manualpayback.impl.coordinator.ManualPaybackCoordinatorActivity;
import com.alleria.home.impl.HomeActivity;
import com.alleria.home.impl.maintenance.ActiveMaintenanceCoordinatorActivity;
import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorActivity;
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorActivity;
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorActivity;
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity;
import com.alleria.onboarding.signup.impl.sso.deeplink.SsoDeepLinkCoordinatorActivity;
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorActivity;
import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorActivity;
import com.alleria.transactiondetails.impl.coordinator.TransactionDetailsCoordinatorActivity;
import com.alleria.wallet.atm.impl.limits.coordinator.ValnoDexCoordinatorActivity;
import com.alleria.wallet.atm.impl.locator.coordinator.ZalroTecCoordinatorActivity;
import com.alleria.wallet.card.impl.welravo.coordinator.WelraVoCoordinatorActivity;
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity;
import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity;
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity;
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity;
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorActivity;
import com.alleria.wallet.cardactivation.impl.coordinator.CardActivationCoordinatorActivity;
import com.alleria.wallet.directdeposit.impl.coordinator.DirectDepositCoordinatorActivity;
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorActivity;
import com.alleria.wallet.googlepay.impl.coordinator.GooglePayCoordinatorActivity;
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity;
import com.alleria.wallet.withdraw.impl.coordinator.WithdrawCoordinatorActivity;
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorActivity;
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity;
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity;

public final class CoordinatorInjector implements OnContextAvailableListener {

  /**
   * Selects the switch branch in onContextAvailable; being final, it ties one injector to a single
   * activity class for its whole life.
   */
  public final int kind;
  /**
   * The activity whose fields are filled, and also the source of the Application whose component
   * supplies the values.
   */
  public final FragmentActivity host;

  /** Run-once flag for the activities that keep none of their own. */
  private boolean injected;

  /**
   * The type must match the concrete class of activity, or the cast in onContextAvailable() throws
   * ClassCastException.
   */
  public CoordinatorInjector(FragmentActivity activity, int type) {
    this.kind = type;
    this.host = activity;
  }

  /** The application's graph, whose singletons every activity component shares. */
  private WalletWidgetComponent component() {
    // Two casts: the Application to GeneratedComponentManager to reach its generated graph, then
    // that graph to WalletWidgetComponent; the first throws ClassCastException if the application
    // is not such a manager. Every branch calls this only inside its run-once guard, so the lookup
    // happens once per injection.
    return (WalletWidgetComponent) ((GeneratedComponentManager<?>) this.host.getApplication()).generatedComponent();
  }

  /**
   * The host is cast before any flag is checked, so a wrong kind throws even on a repeat call.
   * After the first successful pass, a guarded branch does nothing more: calling twice with kind 4
   * sets theme once, and the second call only repeats the cast. Values read from providers are
   * cast to the field types as they are stored.
   */
  @Override
  public final void onContextAvailable(Context registry) {
    // Values 0 to 29 and 31 to 36 each name one activity class; any other value, including negatives, falls to
    // the claim-account branch.
    switch (this.kind) {
      // TransactionDetailsCoordinatorActivity: theme from the graph, plus two navigators
      // constructed here as new instances each time this branch runs.
      case 0:
        TransactionDetailsCoordinatorActivity act0 = (TransactionDetailsCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          // The application's graph supplies the shared providers.
          WalletWidgetComponent component = component();
          act0.theme = (ThemeMarker) component.widgetPreferences.get();
          act0.disputeNavigator = new dispute.DisputeNavigator();
          act0.rewardsNavigator = new RewardsNavigator();
        }
        break;
      // DirectDepositCoordinatorActivity takes theme, home holder and toast from the graph and
      // builds its navigators here; every Navigator built in this switch gets 22 and every
      // FeatureNavigator gets 2.
      case 1:
        DirectDepositCoordinatorActivity act1 = (DirectDepositCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act1.theme = (ThemeMarker) component.widgetPreferences.get();
          act1.homeActivityContextProvider = (HomeActivityHolder) component.homeActivityHolder.get();
          act1.toast = (ToastPresenter) component.toastPresenter.get();
          act1.genericNavigator = new Navigator(22);
          act1.garreVoPadNavigator = new FeatureNavigator(2);
        }
        break;
      // HomeActivity keeps its own injected flag, so the guard holds even if a second injector is
      // created for the same activity, unlike branches that rely on this injector's field.
      case 2:
        HomeActivity act2 = (HomeActivity) this.host;
        if (!act2.injected) {
          act2.injected = true;
          WalletWidgetComponent component = component();
          act2.featureFlags = (ThemeMarker) component.widgetPreferences.get();
          act2.appLaunchNavigator = (DialogIntentFactory) component.dialogIntentFactory.get();
          act2.brazeTracker = (BrazeTracker) component.brazeTracker.get();
          // createUserAnalyticsTracker is a component method rather than a provider field; each
          // branch that needs a tracker calls it once.
          act2.eventTracker = component.createUserAnalyticsTracker();
          act2.mixpanelApi = (com.mixpanel.android.mpmetrics.MixpanelAPI) component.mixpanel.get();
          act2.sessionManager = (ValueMarker) component.userRepository.get();
          act2.appConfig = (EventEmitter) component.eventEmitter.get();
          // createSupportHelper is called here for the holder and called again below for
          // permissionHelper, so the two fields come from separate calls.
          act2.lifecycleLogger = new TypedHolder(component.createSupportHelper(), 17);
          act2.appStartup = (ScopeMarker) component.locationRepository.get();
          act2.routeHandler = (ThemeApplier) component.themeApplier.get();
          act2.pushNotifier = component.createSettingsHelper();
          act2.permissionHelper = component.createSupportHelper();
          // The cleaner's auth repository comes from the authRepo provider cast to
          // app.auth4.AuthRepository, not from the authRepository provider that
          // AlleRiaLaunchActivity reads as app.repository.AuthRepository.
          act2.themeController = new ZendeskDataCleaner(((app.auth4.AuthRepository) component.authRepo.get()), (SupportRepository) component.supportRepository.get());
          act2.inAppUpdateHandler = (InAppUpdater) component.inAppUpdateHandler.get();
          act2.accountNavigator = new AccountNavigator();
          act2.galveMexNavigator = (GalveMexNavigator) component.navigatorHelper.get();
          act2.rewardsNavigator = new RewardsNavigator();
          act2.walletCoreNavigator = new BalanceCheckHandler(28);
          act2.ewaCoreNavigator = new EwaCoreNavigator();
          act2.appNavigator = (TermsCheckManager) component.termsCheckManager.get();
          act2.homeActivityContextProvider = (HomeActivityHolder) component.homeActivityHolder.get();
          act2.debugOnlyKeyListener = (DebugKeyListener) component.mainDependencies.get();
          act2.remoteConfig = (AnnouncementDependencies) component.announcementDependencies.get();
          act2.navigationHandler = (MaintenanceDependencies) component.maintenanceDependencies.get();
          // This dispatcher is derived from the component's appScope through DispatcherProviders,
          // not taken from a provider's get().
          act2.dispatcher = coroutines.DispatcherProviders.ioDispatcher(component.appScope);
        }
        break;
      // WithdrawCoordinatorActivity: theme from the graph; all three navigators, including a
      // WidgetHelper stored in walletManageFundsNavigator, are built new.
      case 3:
        WithdrawCoordinatorActivity act3 = (WithdrawCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act3.theme = (ThemeMarker) component.widgetPreferences.get();
          act3.walletManageFundsNavigator = new WidgetHelper();
          act3.walletCardNavigator = new WalletCardNavigator();
          act3.confettiSuccessNavigator = new ConfettiSuccessNavigator();
        }
        break;
      // ActiveMaintenanceCoordinatorActivity needs only the theme; kinds 5, 8, 21 and 23 use the
      // same theme-only form.
      case 4:
        ActiveMaintenanceCoordinatorActivity act4 = (ActiveMaintenanceCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act4.theme = (ThemeMarker) component.widgetPreferences.get();
        }
        break;
      case 5:
        ValnoDexCoordinatorActivity act5 = (ValnoDexCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act5.theme = (ThemeMarker) component.widgetPreferences.get();
        }
        break;
      // SignUpCoordinatorActivity builds three navigators here and takes the wallet-onboarding
      // navigator, home navigator, browser launcher and toast from the graph.
      case 6:
        SignUpCoordinatorActivity act6 = (SignUpCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act6.theme = (ThemeMarker) component.widgetPreferences.get();
          act6.contactSupportNavigator = new support.ContactSupportNavigator();
          act6.cardActivationNavigator = new cardactivation.CardActivationNavigator();
          act6.loginNavigator = new login.LoginNavigator();
          act6.walletOnboardingNavigator = (WalletOnboardingNavigator) component.walletOnboardingNavigator.get();
          // The session placeholder passes through a local before it is stored as homeNavigator;
          // the result is the same as a direct assignment.
          SessionPlaceholder navigator4 = (SessionPlaceholder) component.sessionPlaceholder.get();
          act6.homeNavigator = navigator4;
          act6.intentLauncher = (BrowserLauncher) component.browserLauncher.get();
          act6.customToast = (ToastPresenter) component.toastPresenter.get();
        }
        break;
      // ValsaVexCoordinatorActivity builds Navigator(22) and FeatureNavigator(2) like kind 1. Its
      // confettiSuccessNavigator gets a WidgetHelper, whereas kinds 3, 17, 18, 22 and 25 get a
      // ConfettiSuccessNavigator.
      case 7:
        ValsaVexCoordinatorActivity act7 = (ValsaVexCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act7.theme = (ThemeMarker) component.widgetPreferences.get();
          act7.genericNavigator = new Navigator(22);
          act7.garreVoPadNavigator = new FeatureNavigator(2);
          act7.confettiSuccessNavigator = new WidgetHelper();
          act7.toast = (ToastPresenter) component.toastPresenter.get();
        }
        break;
      case 8:
        ZalroTecCoordinatorActivity act8 = (ZalroTecCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act8.theme = (ThemeMarker) component.widgetPreferences.get();
        }
        break;
      // SsoDeepLinkCoordinatorActivity receives its sign-up navigator through a setter rather than
      // a direct field write.
      case 9:
        SsoDeepLinkCoordinatorActivity act9 = (SsoDeepLinkCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act9.theme = (ThemeMarker) component.widgetPreferences.get();
          act9.setSignUpNavigator(new signup.SignUpNavigator());
        }
        break;
      // GooglePayCoordinatorActivity: theme and a newly built WalletCardNavigator.
      case 10:
        GooglePayCoordinatorActivity act10 = (GooglePayCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act10.theme = (ThemeMarker) component.widgetPreferences.get();
          act10.walletCardNavigator = new WalletCardNavigator();
        }
        break;
      // WhiteLabelOnboardingCoordinatorActivity reads loginNavigator from the xaHelper provider
      // cast to LoginNavigator, as kind 15 and the default branch do; its sign-up navigator is
      // built new.
      case 11:
        WhiteLabelOnboardingCoordinatorActivity act11 = (WhiteLabelOnboardingCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act11.theme = (ThemeMarker) component.widgetPreferences.get();
          act11.intentLauncher = (BrowserLauncher) component.browserLauncher.get();
          act11.inAppUpdateHandler = (InAppUpdater) component.inAppUpdateHandler.get();
          act11.loginNavigator = (LoginNavigator) component.xaHelper.get();
          act11.signUpNavigator = new signup.SignUpNavigator();
          act11.getAllScheduledMaintenance = (MaintenanceDependencies) component.maintenanceDependencies.get();
        }
        break;
      // ConnectedAccountsCoordinatorActivity: theme, location repository and toast, all taken from
      // the graph.
      case 12:
        ConnectedAccountsCoordinatorActivity act12 = (ConnectedAccountsCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act12.theme = (ThemeMarker) component.widgetPreferences.get();
          act12.locationRepository = (ScopeMarker) component.locationRepository.get();
          act12.toast = (ToastPresenter) component.toastPresenter.get();
        }
        break;
      case 13:
        // AlleRiaLaunchActivity keeps its own flag, like HomeActivity, and takes every value from
        // the component; nothing is constructed in this branch.
        AlleRiaLaunchActivity act13 = (AlleRiaLaunchActivity) this.host;
        if (!act13.injected) {
          act13.injected = true;
          WalletWidgetComponent component = component();
          act13.appConfiguration = (ThemeMarker) component.widgetPreferences.get();
          act13.homeNavigator = (SessionPlaceholder) component.sessionPlaceholder.get();
          act13.onboardingBaseProvider = (LaunchDispatcherPlaceholder) component.launcherHelper.get();
          act13.onboardingBaseNavigator = (AccountStatusMarker) component.accountStatusMarker.get();
          act13.valviRixLauncher = (ValviRixLauncher) component.valviRixLauncher.get();
          act13.authHandler = (AuthHandler) component.authHandler.get();
          act13.authRepository = (AuthRepository) component.authRepository.get();
          act13.mixpanelApi = (com.mixpanel.android.mpmetrics.MixpanelAPI) component.mixpanel.get();
          act13.eventTracker = component.createUserAnalyticsTracker();
          act13.localStorageDispatcher = (LocalStorageDispatcher) component.localStorageDispatcher.get();
          act13.deepLinkDispatcher = (DeepLinkDispatcher) component.walletWidgetStore.get();
        }
        break;
      // WelraVoCoordinatorActivity builds its ResendTimeoutRestarter new, as kinds 20, 24, 32 and
      // 33 also do.
      case 14:
        WelraVoCoordinatorActivity act14 = (WelraVoCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act14.theme = (ThemeMarker) component.widgetPreferences.get();
          act14.securityCheckNavigator = new ResendTimeoutRestarter();
          act14.toast = (ToastPresenter) component.toastPresenter.get();
        }
        break;
      // BranchOnboardingCoordinatorActivity guards with its own flag; otherwise it matches kind 11
      // without the browser launcher, and stores maintenance dependencies under a different field
      // name.
      case 15:
        BranchOnboardingCoordinatorActivity act15 = (BranchOnboardingCoordinatorActivity) this.host;
        if (!act15.injected) {
          act15.injected = true;
          WalletWidgetComponent component = component();
          act15.theme = (ThemeMarker) component.widgetPreferences.get();
          act15.inAppUpdateHandler = (InAppUpdater) component.inAppUpdateHandler.get();
          act15.loginNavigator = (LoginNavigator) component.xaHelper.get();
          act15.signUpNavigator = new signup.SignUpNavigator();
          act15.scheduledMaintenance = (MaintenanceDependencies) component.maintenanceDependencies.get();
        }
        break;
      // ValviRixCoordinatorActivity reads its biometric prompt factory from the static
      // BiometricPromptHelper.defaultHelper rather than from the component, as kinds 24 and 36
      // also do.
      case 16:
        ValviRixCoordinatorActivity act16 = (ValviRixCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act16.theme = (ThemeMarker) component.widgetPreferences.get();
          act16.passcodeBiometricPromptManagerFactory = BiometricPromptHelper.defaultHelper;
          act16.deepLinkDispatcher = (DeepLinkDispatcher) component.walletWidgetStore.get();
          act16.handleUnacceptedTerms = (TermsCheckManager) component.termsCheckManager.get();
          act16.homeNavigator = (SessionPlaceholder) component.sessionPlaceholder.get();
          act16.valviRixRepository = (ValviRixRepository) component.valviRixRepository.get();
          act16.biometricsHandler = (BiometricChecker) component.biometricChecker.get();
        }
        break;
      // TorteZoCoordinatorActivity builds all four navigators here; its updateAddressNavigator
      // gets a FeatureFlags(0), whereas kind 36 puts an address.UpdateAddressNavigator in a field
      // of that name.
      case 17:
        TorteZoCoordinatorActivity act17 = (TorteZoCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act17.theme = (ThemeMarker) component.widgetPreferences.get();
          act17.confettiSuccessNavigator = new ConfettiSuccessNavigator();
          act17.updateAddressNavigator = new FeatureFlags(0);
          act17.cardActivationNavigator = new cardactivation.CardActivationNavigator();
          act17.walletCardNavigator = new WalletCardNavigator();
        }
        break;
      // BriraDexCoordinatorActivity: a new confetti navigator, a tracker from the component method
      // and the Braze tracker from its provider.
      case 18:
        BriraDexCoordinatorActivity act18 = (BriraDexCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act18.theme = (ThemeMarker) component.widgetPreferences.get();
          act18.confettiSuccessNavigator = new ConfettiSuccessNavigator();
          act18.eventTracker = component.createUserAnalyticsTracker();
          act18.brazeTracker = (BrazeTracker) component.brazeTracker.get();
        }
        break;
      // ValteTecCoordinatorActivity: theme and wallet-onboarding navigator from the graph, with
      // Navigator(22) built here.
      case 19:
        ValteTecCoordinatorActivity act19 = (ValteTecCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act19.theme = (ThemeMarker) component.widgetPreferences.get();
          act19.walletOnboardingNavigator = (WalletOnboardingNavigator) component.walletOnboardingNavigator.get();
          act19.genericNavigator = new Navigator(22);
        }
        break;
      // PlaidCoordinatorActivity stores the eventEmitter provider's value in its navigator field;
      // kinds 2, 24, 29, 32 and 33 read the same provider into fields of other names.
      case 20:
        PlaidCoordinatorActivity act20 = (PlaidCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act20.theme = (ThemeMarker) component.widgetPreferences.get();
          act20.securityCheckNavigator = new ResendTimeoutRestarter();
          act20.navigator = (EventEmitter) component.eventEmitter.get();
          act20.eventTracker = component.createUserAnalyticsTracker();
          act20.toast = (ToastPresenter) component.toastPresenter.get();
        }
        break;
      case 21:
        VelviNexCoordinatorActivity act21 = (VelviNexCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act21.theme = (ThemeMarker) component.widgetPreferences.get();
        }
        break;
      // CardActivationCoordinatorActivity builds all four navigators new; only the theme and
      // tracker come from the component.
      case 22:
        CardActivationCoordinatorActivity act22 = (CardActivationCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act22.theme = (ThemeMarker) component.widgetPreferences.get();
          act22.eventTracker = component.createUserAnalyticsTracker();
          act22.barcodeScannerNavigator = new scanner.BarcodeScannerNavigator();
          act22.confettiSuccessNavigator = new ConfettiSuccessNavigator();
          act22.directDepositNavigator = new directdeposit.DirectDepositNavigator();
          act22.walletCardNavigator = new WalletCardNavigator();
        }
        break;
      case 23:
        StatementsCoordinatorActivity act23 = (StatementsCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act23.theme = (ThemeMarker) component.widgetPreferences.get();
        }
        break;
      // SyviViaCoordinatorActivity combines a new restarter and the static biometric factory with
      // emitter, toast and ValviRix repository taken from the graph.
      case 24:
        SyviViaCoordinatorActivity act24 = (SyviViaCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act24.theme = (ThemeMarker) component.widgetPreferences.get();
          act24.securityCheckNavigator = new ResendTimeoutRestarter();
          act24.resultEmitter = (EventEmitter) component.eventEmitter.get();
          act24.toast = (ToastPresenter) component.toastPresenter.get();
          act24.valviRixRepository = (ValviRixRepository) component.valviRixRepository.get();
          act24.passcodeBiometricPromptManagerFactory = BiometricPromptHelper.defaultHelper;
        }
        break;
      // ManualPaybackCoordinatorActivity: theme and a newly built confetti navigator.
      case 25:
        ManualPaybackCoordinatorActivity act25 = (ManualPaybackCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act25.theme = (ThemeMarker) component.widgetPreferences.get();
          act25.confettiSuccessNavigator = new ConfettiSuccessNavigator();
        }
        break;
      case 26:
        // This is not a dependency branch. The host is cast only to AppCompatActivity, so any such
        // activity passes, and with no run-once guard every call repeats these steps.
        AppCompatActivity act26 = (AppCompatActivity) this.host;
        AppCompatDelegate appCompatDelegatePort = act26.getDelegate();
        // The view factory must be installed before any views are inflated so that the delegate
        // can supply its own widget versions.
        appCompatDelegatePort.installViewFactory();
        // consumeRestoredStateForKey hands over the bundle saved under that key and removes it, so
        // a second call gets null, as does a fresh launch. It throws IllegalStateException if the
        // registry has not yet been restored.
        appCompatDelegatePort.onCreate(act26.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
        break;
      case 27:
        // DeepLinkDispatchActivity guards with its own handled field instead of an injected flag.
        // All three values come from the component, with the processor stored as viewModelFactory
        // and the terms manager as termsState.
        DeepLinkDispatchActivity act = (DeepLinkDispatchActivity) this.host;
        if (!act.handled) {
          act.handled = true;
          WalletWidgetComponent appComponent = component();
          DeepLinkProcessor dispatcher = (DeepLinkProcessor) appComponent.deepLinkProcessor.get();
          act.viewModelFactory = dispatcher;
          LaunchDispatcherPlaceholder launcher = (LaunchDispatcherPlaceholder) appComponent.launcherHelper.get();
          act.dispatcher = launcher;
          TermsCheckManager paymentsState = (TermsCheckManager) appComponent.termsCheckManager.get();
          act.termsState = paymentsState;
        }
        break;
      case 28:
        // UnacceptedTermsCoordinatorActivity: theme, Navigator(22) and toast.
        UnacceptedTermsCoordinatorActivity act28 = (UnacceptedTermsCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act28.theme = (ThemeMarker) component.widgetPreferences.get();
          act28.genericNavigator = new Navigator(22);
          act28.customToast = (ToastPresenter) component.toastPresenter.get();
        }
        break;
      case 29:
        // AddWorkplaceCoordinatorActivity sets its tracker through setTracker, as kinds 31, 33, 34
        // and 36 do, instead of writing an eventTracker field.
        AddWorkplaceCoordinatorActivity act29 = (AddWorkplaceCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act29.theme = (ThemeMarker) component.widgetPreferences.get();
          act29.setTracker(component.createUserAnalyticsTracker());
          act29.intentLauncher = (BrowserLauncher) component.browserLauncher.get();
          // The app-wide emitter: it carries the location change to home.
          act29.navigator = (EventEmitter) component.eventEmitter.get();
          act29.genericNavigator = new Navigator(22);
          act29.signUpNavigator = new signup.SignUpNavigator();
        }
        break;
      case 31:
        // ContactSupportCoordinatorActivity: tracker, browser launcher and home holder, all from
        // the component.
        ContactSupportCoordinatorActivity act31 = (ContactSupportCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act31.theme = (ThemeMarker) component.widgetPreferences.get();
          act31.setTracker(component.createUserAnalyticsTracker());
          act31.intentLauncher = (BrowserLauncher) component.browserLauncher.get();
          act31.homeActivityContextProvider = (HomeActivityHolder) component.homeActivityHolder.get();
        }
        break;
      case 32:
        // UpdateEmailCoordinatorActivity stores no tracker, unlike kinds 33 and 34, and keeps the
        // emitter in its eventEmitter field.
        UpdateEmailCoordinatorActivity act32 = (UpdateEmailCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act32.theme = (ThemeMarker) component.widgetPreferences.get();
          act32.customToast = (ToastPresenter) component.toastPresenter.get();
          act32.homeActivityContextProvider = (HomeActivityHolder) component.homeActivityHolder.get();
          act32.securityCheckNavigator = new ResendTimeoutRestarter();
          act32.genericNavigator = new Navigator(22);
          act32.eventEmitter = (EventEmitter) component.eventEmitter.get();
        }
        break;
      case 33:
        // UpdatePhoneCoordinatorActivity builds its contact-support navigator and security-check
        // restarter new and gets its tracker through the setter.
        UpdatePhoneCoordinatorActivity act33 = (UpdatePhoneCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act33.theme = (ThemeMarker) component.widgetPreferences.get();
          act33.setTracker(component.createUserAnalyticsTracker());
          act33.contactSupportNavigator = new support.ContactSupportNavigator();
          act33.securityCheckNavigator = new ResendTimeoutRestarter();
          act33.toast = (ToastPresenter) component.toastPresenter.get();
          act33.eventHandler = (EventEmitter) component.eventEmitter.get();
        }
        break;
      case 34:
        // UpdateAddressCoordinatorActivity: tracker via setter, Navigator(22), toast and home
        // holder.
        UpdateAddressCoordinatorActivity act34 = (UpdateAddressCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act34.theme = (ThemeMarker) component.widgetPreferences.get();
          act34.setTracker(component.createUserAnalyticsTracker());
          act34.genericNavigator = new Navigator(22);
          act34.customToast = (ToastPresenter) component.toastPresenter.get();
          act34.homeActivityContextProvider = (HomeActivityHolder) component.homeActivityHolder.get();
        }
        break;
      case 35:
        // LoginCoordinatorActivity builds OnboardingLocationsNavigator new and takes everything
        // else from the graph.
        LoginCoordinatorActivity act35 = (LoginCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act35.theme = (ThemeMarker) component.widgetPreferences.get();
          act35.customToast = (ToastPresenter) component.toastPresenter.get();
          act35.onboardingLocationsNavigator = new OnboardingLocationsNavigator();
          act35.homeNavigator = (SessionPlaceholder) component.sessionPlaceholder.get();
          act35.intentLauncher = (BrowserLauncher) component.browserLauncher.get();
        }
        break;
      case 36:
        // WalletOnboardingCoordinatorActivity uses the static biometric factory and the ValviRix
        // repository as kinds 16 and 24 do, and builds two navigators new.
        WalletOnboardingCoordinatorActivity act36 = (WalletOnboardingCoordinatorActivity) this.host;
        if (!injected) {
          injected = true;
          WalletWidgetComponent component = component();
          act36.theme = (ThemeMarker) component.widgetPreferences.get();
          act36.setTracker(component.createUserAnalyticsTracker());
          act36.passcodeBiometricPromptManagerFactory = BiometricPromptHelper.defaultHelper;
          act36.contactSupportNavigator = new support.ContactSupportNavigator();
          act36.valviRixRepository = (ValviRixRepository) component.valviRixRepository.get();
          act36.updateAddressNavigator = new address.UpdateAddressNavigator();
        }
        break;
      default:
        // Reached by kind 30, which has no case, and by any value outside 0 to 36, such as -1 or
        // 37. The cast throws unless the host really is ClaimAccountCoordinatorActivity, and that
        // activity keeps its own injected flag.
        ClaimAccountCoordinatorActivity act30 = (ClaimAccountCoordinatorActivity) this.host;
        if (!act30.injected) {
          act30.injected = true;
          WalletWidgetComponent component = component();
          act30.theme = (ThemeMarker) component.widgetPreferences.get();
          // appLaunchNavigator takes the DialogIntentFactory provider's value, the same provider
          // HomeActivity reads into its field of that name.
          act30.appLaunchNavigator = (DialogIntentFactory) component.dialogIntentFactory.get();
          act30.contactSupportNavigator = new support.ContactSupportNavigator();
          act30.loginNavigator = (LoginNavigator) component.xaHelper.get();
          act30.onboardingBaseNavigator = new app.onboarding.OnboardingNavigator();
          act30.updatePhoneNavigator = new phone.UpdatePhoneNavigator();
          act30.walletOnboardingNavigator = (WalletOnboardingNavigator) component.walletOnboardingNavigator.get();
          act30.genericNavigator = new Navigator(22);
          act30.homeNavigator = (SessionPlaceholder) component.sessionPlaceholder.get();
          act30.customToast = (ToastPresenter) component.toastPresenter.get();
          act30.intentLauncher = (BrowserLauncher) component.browserLauncher.get();
        }
        break;
    }
  }
}
