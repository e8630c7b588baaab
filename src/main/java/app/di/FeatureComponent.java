package app.di;

import app.garrevo.pad.SavingsMarker;
import app.directdeposit.share2.DataEvent;
import app.galvemex.GalveMexEvent;
import app.dispatch8.DispatchEvents;
import app.onboarding.passcode.PasscodeTag;
import account.main.coordinator.AccountMainEvents;
import app.map.MapMarker;
import app.callbacks.CallbacksMarker;
import app.passcode3.PasscodeScreen;
import app.account.profile.AccountUiMarker;
import app.holder.LambdaHolder;
import content.ContentMarker;
import app.routing.RoutingMarker;
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsComponent;
import com.alleria.account.core.impl.main.AccountMainComponent;
import com.alleria.account.core.impl.workplaces.WorkplacesGeneratedComponent;
import com.alleria.account.statements.impl.list.StatementsListFragmentComponent;
import com.alleria.branch.onboarding.impl.landing.BranchLandingFragmentComponent;
import com.alleria.ewa.core.impl.main.EwaMainComponent;
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerComponent;
import com.alleria.wallet.core.impl.coordinator.WalletCoordinatorEffect;
import com.alleria.wallet.valsavex.impl.landing.LandingComponentBase;
import app.ewa.flow.EwaCoordinatorMarker;
import statements.webview.StatementsWebViewMarker;
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountComponent;
import app.ui3.ContentReporter;
import app.terms.TermsCoordinator;
import com.alleria.account.velvinex.impl.controls.VelviNexComponent;
import app.notificationpermission.NotificationPermissionListener;
import app.notificationpermission.NotificationPermissionCallbacks;
import com.alleria.account.statements.impl.create.CreateStatementFragmentComponent;
import app.selmezo.SelmeZoComponent;
import app.addressentry.AddressEntryComponent;
import addresssearch.AddressSearchComponent;
import addresssearch.AddressMarker;
import app.raltarel.RaltaRelComponent;
import com.alleria.account.updatephone.impl.contactsupport.ContactSupportMarker;
import addresssearch2.SelectionListener;
import app.intro.compose.IntroComposeMarker;
import app.intro.compose2.IntroMarker;
import app.market.MarketMarker;
import com.alleria.confettisuccess.impl.ConfettiSuccessComponent;
import app.dialog.compose.DialogComposeMarker;
import com.alleria.disputes.impl.disputecenter.DisputeCenterSubcomponent;
import app.callbacks2.DirectDepositEvent;
import app.telvozo.TelvoZoMarker;
import app.fragment.FragmentMarker;
import app.dispatch.DispatchMarker;
import app.home.coordinator.WorkplaceMarker;
import app.maintenance.MaintenanceCallbacks;
import app.compose.screens.ComposeScreenMarker;
import app.account.details.AccountDetailsMarker;
import app.dispatch9.PhoneCodeNavigation;
import app.onboarding.phonenumber.PhoneNumberMarker;
import app.onboarding.phonenumber2.PhoneNumberComponent;
import app.onboarding.flow.PermissionMarker;
import app.ui.searchrow.RedirectState;
import app.terms2.TermsComponent;
import delay.WelcomeComponent;
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionComponent;
import onboarding.signup2.OnboardingStepMarker;
import com.alleria.onboarding.claimaccount.impl.alreadyactive.AlreadyActiveComponent;
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryComponent;
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeGeneratedComponent;
import app.passcode4.PasscodeListener;
import app.parcel.creators.ParcelCreatorMarker;
import app.loading.ProfileCallbacks;
import app.locationsearch.LocationSearchComponent;
import app.onboarding.Callback;
import orgsearch.OrganizationSearchLandingComponent;
import app.webview.SsoWebViewComponent;
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingComponent;
import app.evvatia.EvvaTiaCallbacks;
import app.offers.OffersMarker;
import galrivia.GalriViaComponent;
import rewards.history.RewardsHistoryComponent;
import app.events3.LocationEvent;
import app.rewards.list.RewardsListMarker;
import app.securitycheck.ui.SecurityCheckMarker;
import com.alleria.signature.impl.SignatureComponent;
import app.parcel9.ParcelMarker;
import app.support.SupportMarker;
import com.alleria.transactiondetails.impl.details.DetailsComponent;
import app.flow.FlowStep;
import app.dispatch4.DispatchStepMarker;
import app.core.dispatch.DispatchCallback;
import app.valnodex.LimitsMarker;
import app.atm.locator.ZalroTecComponent;
import app.cardentry.CardStateListener;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetComponent;
import rewards.compose.RewardsComposeMarker;
import app.fenroria.FenroRiaCallback;
import app.card.coordinator.CardCoordinatorMarker;
import app.ads.AdsMarker;
import app.card.landing.CardLandingMarker;
import app.compose.screens2.SendOutputListener;
import landing.LandingMarker;
import app.detail.DetailMarker;
import app.parcel5.ParcelRecordMarker;
import com.alleria.wallet.core.impl.accountclosed.AccountClosedComponent;
import com.alleria.wallet.core.impl.main.WalletMainComponent;
import app.deposit2.CashDepositLearnMoreComponent;
import app.cashdeposit.map.MapContract;
import checkdeposit.impl.CheckDepositComponent;
import app.directdeposit.achcopy.DirectDepositAchCopyComponent;
import com.alleria.wallet.directdeposit.impl.emailentry.EmailEntryComponent;
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionComponent;
import app.directdeposit.share.ComposeCallback;
import app.deposit.DepositMarker;
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeoverComponent;
import com.alleria.wallet.valsavex.impl.cardentry.CardEntryComponentBase;
import com.alleria.wallet.valsavex.impl.education.EducationComponentBase;
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryComponent;
import com.alleria.wallet.valsavex.impl.transfer.agreement.TransferAgreementComponent;
import com.alleria.wallet.valsavex.impl.transfer.confirmation.FragmentComponent;
import com.alleria.wallet.googlepay.impl.addcard.AddCardComponent;
import com.alleria.wallet.googlepay.impl.prompt.PromptFragmentComponent;
import com.alleria.wallet.googlepay.impl.success.SuccessFragmentComponent;
import app.accountnumbers.AccountNumbersMarker;
import app.accountnumbers.callbacks.AccountNumbersCallbacks;
import accountdetails.BillPayGuideComponent;
import app.screen.content.ScreenContentMarker;
import app.ui.compose3.OtcWithdrawalComponent;
import app.accountstatus.AccountStatusComponent;
import app.profile.ProfileMarker;
import app.benefit.option.ProductOption;
import app.onboarding.accounttype.AccountTypeMarker;
import app.onboarding.accounttype.AccountTypeEvents;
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
import app.elbebex.ui.ElbeBexMarker;
import app.ui.events.UiEventsMarker;
import app.help.HelpMarker;
import app.registry.RegistryBinder;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/**
 * The feature-level graph, which implements each screen's component interface so that every
 * feature can cast it to its own type.
 */
public final class FeatureComponent implements ConnectedAccountsComponent, DisconnectAccountComponent, ContentReporter, AccountMainEvents, TermsCoordinator, AccountMainComponent, PasscodeScreen, AccountUiMarker, LambdaHolder, WorkplacesGeneratedComponent, VelviNexComponent, NotificationPermissionListener, NotificationPermissionCallbacks, CreateStatementFragmentComponent, StatementsListFragmentComponent, StatementsWebViewMarker, SelmeZoComponent, AddressEntryComponent, AddressSearchComponent, AddressMarker, RaltaRelComponent, ContactSupportMarker, GalveMexEvent, SelectionListener, IntroComposeMarker, IntroMarker, MarketMarker, BranchLandingFragmentComponent, ConfettiSuccessComponent, DialogComposeMarker, DisputeCenterSubcomponent, CallbacksMarker, EwaCoordinatorMarker, EwaMainComponent, ContentMarker, DirectDepositEvent, RoutingMarker, TelvoZoMarker, FragmentMarker, DispatchMarker, WorkplaceMarker, MaintenanceCallbacks, SavingsMarker, ComposeScreenMarker, AccountDetailsMarker, PasscodeTag, PhoneCodeNavigation, PhoneNumberMarker, PhoneNumberComponent, PermissionMarker, RedirectState, TermsComponent, WelcomeComponent, AppIntroductionComponent, OnboardingStepMarker, AlreadyActiveComponent, SsnEntryComponent, ClaimAccountWelcomeGeneratedComponent, PasscodeListener, ParcelCreatorMarker, ProfileCallbacks, LocationSearchComponent, Callback, OrganizationSearchLandingComponent, SsoWebViewComponent, WhiteLabelLandingComponent, EvvaTiaCallbacks, DispatchEvents, OffersMarker, GalriViaComponent, RewardsHistoryComponent, MapMarker, LocationEvent, RewardsListMarker, BarcodeScannerComponent, SecurityCheckMarker, SignatureComponent, ParcelMarker, SupportMarker, DetailsComponent, FlowStep, DispatchStepMarker, DispatchCallback, LimitsMarker, ZalroTecComponent, CardStateListener, CardControlsBottomSheetComponent, RewardsComposeMarker, FenroRiaCallback, CardCoordinatorMarker, AdsMarker, CardLandingMarker, SendOutputListener, LandingMarker, DetailMarker, ParcelRecordMarker, AccountClosedComponent, WalletCoordinatorEffect, WalletMainComponent, CashDepositLearnMoreComponent, MapContract, CheckDepositComponent, DirectDepositAchCopyComponent, EmailEntryComponent, EmployerSelectionComponent, ComposeCallback, DepositMarker, DataEvent, DirectDepositTakeoverComponent, CardEntryComponentBase, EducationComponentBase, LandingComponentBase, PinEntryComponent, TransferAgreementComponent, FragmentComponent, AddCardComponent, PromptFragmentComponent, SuccessFragmentComponent, AccountNumbersMarker, AccountNumbersCallbacks, BillPayGuideComponent, ScreenContentMarker, OtcWithdrawalComponent, AccountStatusComponent, ProfileMarker, ProductOption, AccountTypeMarker, AccountTypeEvents, BusinessTypeSelectionComponent, CardTermsPrimerComponent, MiscMarker, KycPrecursorComponent, KycStatusComponent, OnboardingMarker, WalletRequirementsComponent, SavingsAdjustComponentBuilder, SavingsInputComponent, AutoContributionsComponent, SavingsEditComponent, GoalDetailsComponent, SavingsIntroComponent, SavingsLandingComponent, OnboardingUiMarker, ElbeBexMarker, UiEventsMarker, HelpMarker, RegistryBinder, app.home.coordinator.WorkplaceMarker, GeneratedComponent {

    public final WalletWidgetComponent walletWidgetComponent;

    public final ApplicationComponent applicationComponent;

    public final Provider permissionManagerProvider;

    // The scopeComponent argument is accepted but not stored.
    public FeatureComponent(WalletWidgetComponent walletWidgetComponent, ScopeComponent scopeComponent, ApplicationComponent applicationComponent) {
        this.walletWidgetComponent = walletWidgetComponent;
        this.applicationComponent = applicationComponent;
        // Kind 0 together with the widget component gives a permission manager, and memoize makes
        // this component hand out a single shared instance.
        this.permissionManagerProvider = DoubleCheck.provider(new ProviderFactory(walletWidgetComponent, 0));
    }
}
