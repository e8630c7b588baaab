/*
 * Serves as the fragment-level Hilt component: one instance can be handed out as any of the many
 * fragment component and injector interfaces it implements. The constructor stores the app-wide
 * WalletWidgetComponent under five field names, keeps the ApplicationComponent, and wraps a
 * permission manager factory in a memoizing provider that is exposed under two names. Injection of
 * the wallet coordinator fragment goes through a shared injector object that reads from the
 * app-wide component. No field changes after construction, so every injector sees the same objects
 * for the life of this instance.
 */
package app.di;

import app.garrevo.pad.SavingsMarker;
import app.galvemex.GalveMexEvent;
import app.onboarding.passcode.PasscodeTag;
import app.map.MapMarker;
import app.passcode3.PasscodeScreen;
import app.account.profile.AccountUiMarker;
import content.ContentMarker;
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsComponent;
import com.alleria.account.core.impl.workplaces.WorkplacesGeneratedComponent;
import com.alleria.account.statements.impl.list.StatementsListFragmentComponent;
import com.alleria.ewa.core.impl.main.EwaMainComponent;
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerComponent;
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorEffect;
import com.alleria.wallet.valsavex.impl.landing.LandingComponentBase;
import app.ewa.flow.EwaCoordinatorMarker;
import app.ui3.ContentReporter;
import com.alleria.account.velvinex.impl.controls.VelviNexComponent;
import app.notificationpermission.NotificationPermissionListener;
import app.notificationpermission.NotificationPermissionCallbacks;
import com.alleria.account.statements.impl.create.CreateStatementFragmentComponent;
import app.selmezo.SelmeZoComponent;
import app.addressentry.AddressEntryComponent;
import addresssearch.AddressSearchComponent;
import addresssearch.AddressMarker;
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportMarker;
import com.alleria.confettisuccess.impl.ConfettiSuccessComponent;
import com.alleria.disputes.impl.disputecenter.DisputeCenterSubcomponent;
import app.callbacks2.DirectDepositEvent;
import app.home.coordinator.WorkplaceMarker;
import app.maintenance.MaintenanceCallbacks;
import app.dispatch9.PhoneCodeNavigation;
import app.onboarding.phonenumber.PhoneNumberMarker;
import app.onboarding.flow.PermissionMarker;
import app.ui.searchrow.RedirectState;
import app.terms2.TermsComponent;
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionComponent;
import com.alleria.onboarding.claimaccount.impl.alreadyactive.AlreadyActiveComponent;
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryComponent;
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeGeneratedComponent;
import app.passcode4.PasscodeListener;
import app.loading.ProfileCallbacks;
import app.locationsearch.LocationSearchComponent;
import app.onboarding.Callback;
import orgsearch.OrganizationSearchLandingComponent;
import app.webview.SsoWebViewComponent;
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingComponent;
import app.evvatia.EvvaTiaCallbacks;
import galrivia.GalriViaComponent;
import rewards.history.RewardsHistoryComponent;
import app.events3.LocationEvent;
import app.securitycheck.ui.SecurityCheckMarker;
import com.alleria.signature.impl.SignatureComponent;
import com.alleria.transactiondetails.impl.details.DetailsComponent;
import app.flow.FlowStep;
import app.core.dispatch.DispatchCallback;
import app.valnodex.LimitsMarker;
import app.cardentry.CardStateListener;
import app.compose.screens2.SendOutputListener;
import com.alleria.wallet.core.impl.accountclosed.AccountClosedComponent;
import com.alleria.wallet.core.impl.main.WalletMainComponent;
import app.cashdeposit.map.MapContract;
import app.directdeposit.achcopy.DirectDepositAchCopyComponent;
import com.alleria.wallet.directdeposit.impl.emailentry.EmailEntryComponent;
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionComponent;
import app.directdeposit.share.ComposeCallback;
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverComponent;
import com.alleria.wallet.valsavex.impl.cardentry.CardEntryComponentBase;
import com.alleria.wallet.valsavex.impl.education.EducationComponentBase;
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryComponent;
import com.alleria.wallet.valsavex.impl.transfer.agreement.TransferAgreementComponent;
import com.alleria.wallet.valsavex.impl.transfer.confirmation.FragmentComponent;
import com.alleria.wallet.googlepay.impl.addcard.AddCardComponent;
import com.alleria.wallet.googlepay.impl.prompt.PromptFragmentComponent;
import com.alleria.wallet.googlepay.impl.success.SuccessFragmentComponent;
import app.accountstatus.AccountStatusComponent;
import app.benefit.option.ProductOption;
import dispatch2.BusinessTypeSelectionComponent;
import app.cardterms.CardTermsPrimerComponent;
import misc.MiscMarker;
import app.kyc.KycPrecursorComponent;
import app.kyc.KycStatusComponent;
import app.onboarding2.OnboardingMarker;
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsComponent;
import com.alleria.wallet.savings.impl.adjust.SavingsAdjustComponentBuilder;
import com.alleria.wallet.savings.impl.adjust.SavingsInputComponent;
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsComponent;
import com.alleria.wallet.savings.impl.edit.SavingsEditComponent;
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsComponent;
import com.alleria.wallet.savings.impl.intro.SavingsIntroComponent;
import com.alleria.wallet.savings.impl.landing.SavingsLandingComponent;
import app.onboarding.ui.OnboardingUiMarker;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/**
 * The class adds only one method and the fields below, which are all of its state; the long
 * interface list lets the same object be cast to each feature's expected component type.
 */
public final class FeatureComponent implements ConnectedAccountsComponent, ContentReporter, PasscodeScreen, AccountUiMarker, WorkplacesGeneratedComponent, VelviNexComponent, NotificationPermissionListener, NotificationPermissionCallbacks, CreateStatementFragmentComponent, StatementsListFragmentComponent, SelmeZoComponent, AddressEntryComponent, AddressSearchComponent, AddressMarker, ContactSupportMarker, GalveMexEvent, ConfettiSuccessComponent, DisputeCenterSubcomponent, EwaCoordinatorMarker, EwaMainComponent, ContentMarker, DirectDepositEvent, WorkplaceMarker, MaintenanceCallbacks, SavingsMarker, PasscodeTag, PhoneCodeNavigation, PhoneNumberMarker, PermissionMarker, RedirectState, TermsComponent, AppIntroductionComponent, AlreadyActiveComponent, SsnEntryComponent, ClaimAccountWelcomeGeneratedComponent, PasscodeListener, ProfileCallbacks, LocationSearchComponent, Callback, OrganizationSearchLandingComponent, SsoWebViewComponent, WhiteLabelLandingComponent, EvvaTiaCallbacks, GalriViaComponent, RewardsHistoryComponent, MapMarker, LocationEvent, BarcodeScannerComponent, SecurityCheckMarker, SignatureComponent, DetailsComponent, FlowStep, DispatchCallback, LimitsMarker, CardStateListener, SendOutputListener, AccountClosedComponent, WalletCoordinatorEffect, com.alleria.wallet.core.impl.coordinator.WalletCoordinatorComponent, WalletMainComponent, MapContract, DirectDepositAchCopyComponent, EmailEntryComponent, EmployerSelectionComponent, ComposeCallback, DirectDepositTakeoverComponent, CardEntryComponentBase, EducationComponentBase, LandingComponentBase, PinEntryComponent, TransferAgreementComponent, FragmentComponent, AddCardComponent, PromptFragmentComponent, SuccessFragmentComponent, AccountStatusComponent, ProductOption, BusinessTypeSelectionComponent, CardTermsPrimerComponent, MiscMarker, KycPrecursorComponent, KycStatusComponent, OnboardingMarker, WalletRequirementsComponent, SavingsAdjustComponentBuilder, SavingsInputComponent, AutoContributionsComponent, SavingsEditComponent, GoalDetailsComponent, SavingsIntroComponent, SavingsLandingComponent, OnboardingUiMarker, prompt.SignUpInstantCardPromptComponent, landing.GalveMexLandingFragment_GeneratedInjector, intro.BenefitsMarketplaceIntroFragment_GeneratedInjector, market.BenefitsMarketplaceOfferDetailFragment_GeneratedInjector, offers.RewardsDetailsComponent, app.rewards.list.RewardsListComponent, guide.BenefitsMarketplaceHowItWorksComponent, approved.AccountApprovedComponent, accounttype.CompareAccountTypesComponent, accounttype.AccountTypeSelectionComponent, webview.StatementWebViewFragmentComponent, address.VerifiedAddressComponent, compose.SimpleDialogComponent, GeneratedComponent {

    // The app-wide component; appModule, singletonComponent, appComponent and parentComponent all
    // hold this same reference, and the coordinator injector reads from it.
    public final WalletWidgetComponent walletWidgetComponent;

    /** The app component again, under the names the fragment injectors read. */
    public final WalletWidgetComponent appModule;

    // Identical to walletWidgetComponent; if one of these alias assignments changed alone,
    // injectors reading different names would see different parents.
    public final WalletWidgetComponent singletonComponent;

    // Another alias of walletWidgetComponent, set from the same constructor argument.
    public final WalletWidgetComponent appComponent;

    // Another alias of walletWidgetComponent; all five fields must stay the same object.
    public final WalletWidgetComponent parentComponent;

    // The ApplicationComponent given to the constructor, kept so fragment code can reach its
    // providers and createSessionGraph.
    public final ApplicationComponent applicationComponent;

    // Memoized through DoubleCheck: the first get() builds one FragmentPermissionManager and every
    // later get() on this component returns that same manager, while another FeatureComponent gets
    // its own.
    public final Provider permissionManagerProvider;

    /** The same permission manager, under the name other fragment injectors read. */
    public final Provider permissionHandlerProvider;

    // Builds nothing eagerly: the permission manager is made on the first get(), which then reads
    // walletWidgetComponent.coroutinesModule, so that module must be set by then.
    public FeatureComponent(WalletWidgetComponent walletWidgetComponent, ScopeComponent scopeComponent, ApplicationComponent applicationComponent) {
        this.walletWidgetComponent = walletWidgetComponent;
        // This line and the next three alias the app-wide component; they must all get the same
        // walletWidgetComponent argument.
        this.appModule = walletWidgetComponent;
        this.singletonComponent = walletWidgetComponent;
        this.appComponent = walletWidgetComponent;
        this.parentComponent = walletWidgetComponent;
        // Kept as given, so this component and any other built from the same ApplicationComponent
        // share it.
        this.applicationComponent = applicationComponent;
        // Kind 0 makes ProviderFactory build a FragmentPermissionManager on a coroutine scope
        // bound to the main dispatcher; the DoubleCheck wrapper limits that to once per
        // FeatureComponent, even under concurrent first calls.
        this.permissionManagerProvider = DoubleCheck.provider(new ProviderFactory(walletWidgetComponent, 0));
        // Reusing the memoized provider, not building a second DoubleCheck, keeps both names
        // pointing at one manager; a separate wrapper would create a second
        // FragmentPermissionManager.
        this.permissionHandlerProvider = this.permissionManagerProvider;
    }

    /** The wallet tab coordinator's injected fields (Hilt_WalletCoordinatorFragment). */
    @Override
    public void injectWalletCoordinatorFragment(com.alleria.wallet.core.impl.coordinator.WalletCoordinatorFragment fragment) {
        // Only the app-wide component and the fragment are passed, so the shared injector sees
        // none of this component's own providers, such as the permission manager; INSTANCE is one
        // object used for every call.
        com.alleria.wallet.core.impl.coordinator.WalletCoordinatorInjector.INSTANCE.inject(this.walletWidgetComponent, fragment);
    }
}
