/*
 * Fills the dependency fields of eleven coordinator activities when a context-available callback
 * fires, picking the activity type to handle from an integer index fixed at construction. Each
 * branch casts the held activity to its concrete type, checks and sets that activity's injected
 * flag, and walks from the activity's generated component to the shared ApplicationComponent. It
 * then copies provider values or freshly built helpers into the activity's fields. The index and
 * the activity must agree, because the cast in the chosen branch is the only check. No state is
 * shared between branches beyond the application component they all read.
 */
package app.support.nav;

import activityhost.ContextHostActivity;

import app.account.addressentry.AddressEntryMarker;
import app.analytics.EventTracker;
import valvirix.BiometricPromptHelper;
import app.browser.launcher.BrowserLauncher;
import app.comparisontable.ToastPresenter;
import app.di.ApplicationComponent;
import app.di.WalletWidgetComponent;
import app.events2.EventEmitter;
import app.factory.Factory;
import app.helpers.ForageHelpers;
import app.home.startup.HomeActivityHolder;
import app.home.startup.SessionPlaceholder;
import app.login.flow.LoginEvent;
import app.login.helper.LoginFlowHelper;
import app.mvi.BaseActivity;
import app.navigation.Navigator;
import app.navigation.events.AddWorkplaceScope;
import app.onboarding.nolocations.NavigationRoute;
import app.onboarding.requirements.RequirementsState;
import app.repository.ValviRixRepository;
import app.receipt.ReceiptHelper;
import app.savings.coordinator.SavingsEvent;
import app.securitycheck.ui.ResendTimeoutRestarter;
import app.markers.Tagged;
import app.theme.ThemeMarker;
import app.updateemail.coordinator.UpdateEmailScope;
import app.wallet.onboarding.WalletOnboardingScope;
import app.widget.WidgetHelper;
import app.wrapper.Wrapper;
import biometric.BiometricChecker;
import contextaware.ContextCallback;
import melrilor.DepositScope;
import flags.FeatureFlags;
import updatephone.coordinator.CoordinatorSideEffect;

import com.alleria.account.updateaddress.impl.coordinator.UpdateAddressCoordinatorActivity;
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity;
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity;
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorActivity;
import com.alleria.onboarding.locations.impl.nolocations.NoLocationsCoordinatorActivity;
import com.alleria.onboarding.login.impl.coordinator.LoginCoordinatorActivity;
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorActivity;
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorActivity;
import com.alleria.wallet.onboarding.impl.signup.coordinator.WalletOnboardingCoordinatorActivity;
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.WalletRequirementsCoordinatorActivity;
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity;

// Injects each coordinator activity's dependencies once, when its context becomes available
public final class ActivityInjector implements ContextCallback {
    /**
     * The index selects the branch in onContextAvailable: 0 contact support, 1 update address, 2
     * wallet onboarding, 3 add workplace, 4 no locations, 5 wallet requirements, 6 update email, 7
     * deposit, 8 login, 9 savings, and any other value update phone. The activity passed must be
     * of the type that index names, or the cast in that branch throws ClassCastException.
     */
    public ActivityInjector(BaseActivity baseActivity, int i) {
        this.index = i;
        this.activity = baseActivity;
    }

    /**
     * Fixed branch selector that never changes after construction, so one injector always serves
     * one activity type.
     */
    public final int index;
    /**
     * Held as the common base type and cast down per branch; the injector keeps this reference for
     * as long as it lives.
     */
    public final BaseActivity activity;

    /**
     * Runs the branch chosen by index; the host argument is not read, and every dependency comes
     * from the held activity's own generated component. Each branch returns after injecting or
     * after finding injection already done, so repeated calls leave the fields as they are.
     */
    public final void onContextAvailable(ContextHostActivity contextHostActivity) {
        switch (this.index) {
            case 0:
                ContactSupportCoordinatorActivity contactSupportCoordinatorActivity = (ContactSupportCoordinatorActivity) this.activity;
                // The injected flag limits injection to once per activity instance; a later
                // callback finds it true and returns without touching any field.
                if (!contactSupportCoordinatorActivity.injected) {
                    // The flag is set before any provider is read, so if a get() below throws,
                    // later callbacks will not retry and the remaining fields stay unset.
                    contactSupportCoordinatorActivity.injected = true;
                    // generatedComponent() is cast first to this screen's own marker type and then
                    // to WalletActivityComponentBuilder. Only its applicationComponent is used, so
                    // every branch resolves its providers from the same application-level graph.
                    ApplicationComponent applicationComponent = ((WalletWidgetComponent.WalletActivityComponentBuilder) ((OpenValnoDexAction) contactSupportCoordinatorActivity.generatedComponent())).applicationComponent;
                    // Every branch fills theme and tracker first, from the same two providers, so
                    // each coordinator activity gets that pair.
                    contactSupportCoordinatorActivity.theme = (ThemeMarker) applicationComponent.accessibilityTrailSender.get();
                    contactSupportCoordinatorActivity.tracker = (EventTracker) applicationComponent.application.get();
                    // intentLauncher and homeActivityContextProvider come from providers, so
                    // whether they are shared with other screens depends on how those providers
                    // are scoped.
                    contactSupportCoordinatorActivity.intentLauncher = (BrowserLauncher) applicationComponent.warningDialogTransformer.get();
                    contactSupportCoordinatorActivity.homeActivityContextProvider = (HomeActivityHolder) applicationComponent.viewModelKey.get();
                    return;
                }
                return;
            case 1:
                UpdateAddressCoordinatorActivity updateAddressCoordinatorActivity = (UpdateAddressCoordinatorActivity) this.activity;
                if (!updateAddressCoordinatorActivity.injected) {
                    updateAddressCoordinatorActivity.injected = true;
                    ApplicationComponent applicationComponent2 = ((WalletWidgetComponent.WalletActivityComponentBuilder) ((AddressEntryMarker) updateAddressCoordinatorActivity.generatedComponent())).applicationComponent;
                    updateAddressCoordinatorActivity.theme = (ThemeMarker) applicationComponent2.accessibilityTrailSender.get();
                    updateAddressCoordinatorActivity.tracker = (EventTracker) applicationComponent2.application.get();
                    // Navigator is built here rather than taken from the graph, so each injection
                    // gets a new instance; the same Navigator(22) construction recurs in the
                    // add-workplace, no-locations and update-email branches.
                    updateAddressCoordinatorActivity.genericNavigator = new Navigator(22);
                    // customToast comes from retainedSaveStateRegistry, the provider that also
                    // fills the toast field in the update-email, login, savings and update-phone
                    // branches.
                    updateAddressCoordinatorActivity.customToast = (ToastPresenter) applicationComponent2.retainedSaveStateRegistry.get();
                    updateAddressCoordinatorActivity.homeActivityContextProvider = (HomeActivityHolder) applicationComponent2.viewModelKey.get();
                    return;
                }
                return;
            case 2:
                // Wallet onboarding is the largest branch, mixing provider values, a static helper
                // and several directly constructed navigators.
                WalletOnboardingCoordinatorActivity walletOnboardingCoordinatorActivity = (WalletOnboardingCoordinatorActivity) this.activity;
                if (!walletOnboardingCoordinatorActivity.injected) {
                    walletOnboardingCoordinatorActivity.injected = true;
                    ApplicationComponent applicationComponent3 = ((WalletWidgetComponent.WalletActivityComponentBuilder) ((WalletOnboardingScope) walletOnboardingCoordinatorActivity.generatedComponent())).applicationComponent;
                    walletOnboardingCoordinatorActivity.theme = (ThemeMarker) applicationComponent3.accessibilityTrailSender.get();
                    walletOnboardingCoordinatorActivity.tracker = (EventTracker) applicationComponent3.application.get();
                    // A static helper is assigned instead of a new one, so every wallet onboarding
                    // activity holds the same object.
                    walletOnboardingCoordinatorActivity.passcodeBiometricPromptManagerFactory = BiometricPromptHelper.defaultHelper;
                    // These navigators are constructed on the spot with fixed arguments. Wrapper
                    // is built with 1 for direct deposit and with 24 for card activation, so this
                    // activity holds two differently configured Wrapper instances.
                    walletOnboardingCoordinatorActivity.contactSupportNavigator = new Factory(0);
                    walletOnboardingCoordinatorActivity.confettiSuccessNavigator = new WidgetHelper();
                    walletOnboardingCoordinatorActivity.directDepositNavigator = new Wrapper(1);
                    walletOnboardingCoordinatorActivity.updateAddressNavigator = new FeatureFlags(0);
                    walletOnboardingCoordinatorActivity.cardActivationNavigator = new Wrapper(24);
                    // The card and pay navigators come from providers; serverFeatureFlags also
                    // fills the login branch's field of the same name.
                    walletOnboardingCoordinatorActivity.walletCardNavigator = (ReceiptHelper) applicationComponent3.setsOfString.get();
                    walletOnboardingCoordinatorActivity.walletGooglePayNavigator = (Tagged) applicationComponent3.serverFeatureFlags.get();
                    // eventTracker is obtained from a factory method on the component rather than
                    // from a provider field.
                    walletOnboardingCoordinatorActivity.eventTracker = applicationComponent3.userAnalyticsTrackerFactory();
                    walletOnboardingCoordinatorActivity.valviRixRepository = (ValviRixRepository) applicationComponent3.canProvideAppContext.get();
                    return;
                }
                return;
            case 3:
                AddWorkplaceCoordinatorActivity addWorkplaceCoordinatorActivity = (AddWorkplaceCoordinatorActivity) this.activity;
                if (!addWorkplaceCoordinatorActivity.injected) {
                    addWorkplaceCoordinatorActivity.injected = true;
                    ApplicationComponent applicationComponent4 = ((WalletWidgetComponent.WalletActivityComponentBuilder) ((AddWorkplaceScope) addWorkplaceCoordinatorActivity.generatedComponent())).applicationComponent;
                    addWorkplaceCoordinatorActivity.theme = (ThemeMarker) applicationComponent4.accessibilityTrailSender.get();
                    addWorkplaceCoordinatorActivity.tracker = (EventTracker) applicationComponent4.application.get();
                    addWorkplaceCoordinatorActivity.intentLauncher = (BrowserLauncher) applicationComponent4.warningDialogTransformer.get();
                    // navigator comes from retainedViewModelStore, the provider that also fills
                    // update email's resultNavigator and update phone's eventHandler.
                    addWorkplaceCoordinatorActivity.navigator = (EventEmitter) applicationComponent4.retainedViewModelStore.get();
                    addWorkplaceCoordinatorActivity.genericNavigator = new Navigator(22);
                    // signUpNavigator is built directly with a fixed argument and so is new for
                    // each injected activity.
                    addWorkplaceCoordinatorActivity.signUpNavigator = new ForageHelpers(6);
                    return;
                }
                return;
            case 4:
                NoLocationsCoordinatorActivity noLocationsCoordinatorActivity = (NoLocationsCoordinatorActivity) this.activity;
                if (!noLocationsCoordinatorActivity.injected) {
                    noLocationsCoordinatorActivity.injected = true;
                    ApplicationComponent applicationComponent5 = ((WalletWidgetComponent.WalletActivityComponentBuilder) ((NavigationRoute) noLocationsCoordinatorActivity.generatedComponent())).applicationComponent;
                    noLocationsCoordinatorActivity.theme = (ThemeMarker) applicationComponent5.accessibilityTrailSender.get();
                    noLocationsCoordinatorActivity.tracker = (EventTracker) applicationComponent5.application.get();
                    // contactSupportNavigator uses Factory(0), matching the wallet onboarding and
                    // update-phone branches, while login builds Factory(22) for a different field.
                    noLocationsCoordinatorActivity.contactSupportNavigator = new Factory(0);
                    noLocationsCoordinatorActivity.genericNavigator = new Navigator(22);
                    // homeNavigator comes from screenBottomSheetProvider, which the login branch
                    // also reads for its field of that name.
                    noLocationsCoordinatorActivity.homeNavigator = (SessionPlaceholder) applicationComponent5.screenBottomSheetProvider.get();
                    return;
                }
                return;
            case 5:
                // Wallet requirements needs only the base pair, so this branch stops after theme
                // and tracker.
                WalletRequirementsCoordinatorActivity walletRequirementsCoordinatorActivity = (WalletRequirementsCoordinatorActivity) this.activity;
                if (!walletRequirementsCoordinatorActivity.injected) {
                    walletRequirementsCoordinatorActivity.injected = true;
                    ApplicationComponent applicationComponent6 = ((WalletWidgetComponent.WalletActivityComponentBuilder) ((RequirementsState) walletRequirementsCoordinatorActivity.generatedComponent())).applicationComponent;
                    walletRequirementsCoordinatorActivity.theme = (ThemeMarker) applicationComponent6.accessibilityTrailSender.get();
                    walletRequirementsCoordinatorActivity.tracker = (EventTracker) applicationComponent6.application.get();
                    return;
                }
                return;
            case 6:
                UpdateEmailCoordinatorActivity updateEmailCoordinatorActivity = (UpdateEmailCoordinatorActivity) this.activity;
                if (!updateEmailCoordinatorActivity.injected) {
                    updateEmailCoordinatorActivity.injected = true;
                    ApplicationComponent applicationComponent7 = ((WalletWidgetComponent.WalletActivityComponentBuilder) ((UpdateEmailScope) updateEmailCoordinatorActivity.generatedComponent())).applicationComponent;
                    updateEmailCoordinatorActivity.theme = (ThemeMarker) applicationComponent7.accessibilityTrailSender.get();
                    updateEmailCoordinatorActivity.tracker = (EventTracker) applicationComponent7.application.get();
                    updateEmailCoordinatorActivity.customToast = (ToastPresenter) applicationComponent7.retainedSaveStateRegistry.get();
                    updateEmailCoordinatorActivity.homeActivityContextProvider = (HomeActivityHolder) applicationComponent7.viewModelKey.get();
                    // securityCheckNavigator is a new ResendTimeoutRestarter, built the same way
                    // in the update-phone branch.
                    updateEmailCoordinatorActivity.securityCheckNavigator = new ResendTimeoutRestarter();
                    updateEmailCoordinatorActivity.genericNavigator = new Navigator(22);
                    updateEmailCoordinatorActivity.resultNavigator = (EventEmitter) applicationComponent7.retainedViewModelStore.get();
                    applicationComponent7.userAnalyticsTrackerFactory();
                    return;
                }
                return;
            case 7:
                // Deposit, like wallet requirements, receives only theme and tracker.
                DepositCoordinatorActivity depositCoordinatorActivity = (DepositCoordinatorActivity) this.activity;
                if (!depositCoordinatorActivity.injected) {
                    depositCoordinatorActivity.injected = true;
                    ApplicationComponent applicationComponent8 = ((WalletWidgetComponent.WalletActivityComponentBuilder) ((DepositScope) depositCoordinatorActivity.generatedComponent())).applicationComponent;
                    depositCoordinatorActivity.theme = (ThemeMarker) applicationComponent8.accessibilityTrailSender.get();
                    depositCoordinatorActivity.tracker = (EventTracker) applicationComponent8.application.get();
                    return;
                }
                return;
            case 8:
                LoginCoordinatorActivity loginCoordinatorActivity = (LoginCoordinatorActivity) this.activity;
                if (!loginCoordinatorActivity.injected) {
                    loginCoordinatorActivity.injected = true;
                    ApplicationComponent applicationComponent9 = ((WalletWidgetComponent.WalletActivityComponentBuilder) ((LoginEvent) loginCoordinatorActivity.generatedComponent())).applicationComponent;
                    loginCoordinatorActivity.theme = (ThemeMarker) applicationComponent9.accessibilityTrailSender.get();
                    loginCoordinatorActivity.tracker = (EventTracker) applicationComponent9.application.get();
                    // onboardingLocationsNavigator comes from the notificationHelper provider,
                    // which no other branch reads.
                    loginCoordinatorActivity.onboardingLocationsNavigator = (LoginFlowHelper) applicationComponent9.notificationHelper.get();
                    // directDepositNavigator is Wrapper(1), the same construction wallet
                    // onboarding uses for its field of that name.
                    loginCoordinatorActivity.directDepositNavigator = new Wrapper(1);
                    loginCoordinatorActivity.updatePhoneNavigator = new Factory(22);
                    loginCoordinatorActivity.walletGooglePayNavigator = (Tagged) applicationComponent9.serverFeatureFlags.get();
                    loginCoordinatorActivity.homeNavigator = (SessionPlaceholder) applicationComponent9.screenBottomSheetProvider.get();
                    loginCoordinatorActivity.intentLauncher = (BrowserLauncher) applicationComponent9.warningDialogTransformer.get();
                    loginCoordinatorActivity.customToast = (ToastPresenter) applicationComponent9.retainedSaveStateRegistry.get();
                    return;
                }
                return;
            case 9:
                SavingsCoordinatorActivity savingsCoordinatorActivity = (SavingsCoordinatorActivity) this.activity;
                if (!savingsCoordinatorActivity.injected) {
                    savingsCoordinatorActivity.injected = true;
                    ApplicationComponent applicationComponent10 = ((WalletWidgetComponent.WalletActivityComponentBuilder) ((SavingsEvent) savingsCoordinatorActivity.generatedComponent())).applicationComponent;
                    savingsCoordinatorActivity.theme = (ThemeMarker) applicationComponent10.accessibilityTrailSender.get();
                    savingsCoordinatorActivity.tracker = (EventTracker) applicationComponent10.application.get();
                    // confettiSuccessNavigator is a new WidgetHelper, built as in the wallet
                    // onboarding branch.
                    savingsCoordinatorActivity.confettiSuccessNavigator = new WidgetHelper();
                    savingsCoordinatorActivity.toast = (ToastPresenter) applicationComponent10.retainedSaveStateRegistry.get();
                    return;
                }
                return;
            // Catches every index outside 0 through 9, so an out-of-range index is treated as
            // update phone, and the cast fails unless the activity really is one.
            default:
                UpdatePhoneCoordinatorActivity updatePhoneCoordinatorActivity = (UpdatePhoneCoordinatorActivity) this.activity;
                if (!updatePhoneCoordinatorActivity.injected) {
                    updatePhoneCoordinatorActivity.injected = true;
                    ApplicationComponent applicationComponent11 = ((WalletWidgetComponent.WalletActivityComponentBuilder) ((CoordinatorSideEffect) updatePhoneCoordinatorActivity.generatedComponent())).applicationComponent;
                    updatePhoneCoordinatorActivity.theme = (ThemeMarker) applicationComponent11.accessibilityTrailSender.get();
                    updatePhoneCoordinatorActivity.tracker = (EventTracker) applicationComponent11.application.get();
                    updatePhoneCoordinatorActivity.contactSupportNavigator = new Factory(0);
                    updatePhoneCoordinatorActivity.securityCheckNavigator = new ResendTimeoutRestarter();
                    updatePhoneCoordinatorActivity.toast = (ToastPresenter) applicationComponent11.retainedSaveStateRegistry.get();
                    updatePhoneCoordinatorActivity.eventHandler = (EventEmitter) applicationComponent11.retainedViewModelStore.get();
                    BiometricChecker biometricChecker = (BiometricChecker) applicationComponent11.preferenceFactory.get();
                    return;
                }
                return;
        }
    }
}
