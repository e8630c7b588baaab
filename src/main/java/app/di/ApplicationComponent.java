/*
 * Combines the app-wide WalletWidgetComponent and a ScopeComponent into one Hilt generated
 * component that can be cast to many feature interfaces. The constructor copies three provider
 * references from the app-wide component into its own fields, so both components hand out the same
 * providers. createSessionGraph then builds a SessionGraph from a fixed set of string keys, each
 * mapped to TRUE, plus a SessionInitializer over the two held components. Fields never change
 * after construction, and each createSessionGraph call rebuilds its map from scratch.
 */
package app.di;

import app.connectedaccounts.bridge.ConnectedAccountsEvents;
import app.account.addressentry.AddressEntryMarker;
import updatephone.coordinator.CoordinatorSideEffect;
import app.briradex.coordinator.AdvanceMarker;
import app.home.startup.SessionMarker;
import app.maintenance.MaintenanceMarker;
import app.syvivia.PasscodeMarker;
import app.onboarding.terms.TermsOnboardingMarker;
import app.onboarding.state.ClaimAccountState;
import app.onboarding.nolocations.NavigationRoute;
import app.login.flow.LoginEvent;
import app.onboarding.sso.SsoCallbacks;
import app.passcode2.ViewStateMarker;
import app.coordinator2.ComponentMarker;
import app.tortezo.UiMarker;
import app.valsavex.navigation.ValsaVexState;
import app.googlepay.GooglePayEvent;
import app.onboarding.requirements.RequirementsState;
import app.savings.coordinator.SavingsEvent;
import app.withdraw.coordinator.CoordinatorEffect;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.MapBuilder;
import app.provider.MapProvider;
import session.SessionGraph;
import session.SessionInitializer;

/**
 * One object serves under each of these interface types; the class itself adds only
 * createSessionGraph and the fields below.
 */
public final class ApplicationComponent implements ConnectedAccountsEvents, AddressEntryMarker, CoordinatorSideEffect, AdvanceMarker, SessionMarker, MaintenanceMarker, PasscodeMarker, TermsOnboardingMarker, ClaimAccountState, NavigationRoute, LoginEvent, SsoCallbacks, ViewStateMarker, ComponentMarker, UiMarker, ValsaVexState, GooglePayEvent, RequirementsState, SavingsEvent, CoordinatorEffect, GeneratedComponent {

    /**
     * Parent component that the three providers are read from and that every SessionInitializer
     * receives; set once in the constructor and never replaced.
     */
    public final WalletWidgetComponent walletWidgetComponent;

    /**
     * Passed unchanged to each SessionInitializer that createSessionGraph builds; nothing else
     * here reads it.
     */
    public final ScopeComponent scopeComponent;

    /**
     * Points back to this very instance; the field initialiser sets it before the constructor body
     * runs.
     */
    public final ApplicationComponent self = this;

    /** The app singletons the activity injectors read from this component: link opener, theme, home activity holder. */
    public final javax.inject.Provider<?> warningDialogTransformer;

    /**
     * Holds the same Provider object as walletWidgetComponent.appConfigurationProvider, so both
     * fields hand out whatever that one provider gives.
     */
    public final javax.inject.Provider<?> accessibilityTrailSender;

    /**
     * Likewise the same Provider object as walletWidgetComponent.homeActivityHolder.
     */
    public final javax.inject.Provider<?> viewModelKey;

    /**
     * Reads three provider fields from walletWidgetComponent once, so they must already be set on
     * it; a later reassignment there is not seen here.
     */
    public ApplicationComponent(WalletWidgetComponent walletWidgetComponent, ScopeComponent scopeComponent) {
        this.walletWidgetComponent = walletWidgetComponent;
        this.scopeComponent = scopeComponent;
        // Assigning the reference rather than wrapping it means a scoped provider gives this
        // component and walletWidgetComponent the very same instance.
        this.warningDialogTransformer = walletWidgetComponent.browserLauncher;
        this.accessibilityTrailSender = walletWidgetComponent.appConfigurationProvider;
        this.viewModelKey = walletWidgetComponent.homeActivityHolder;
    }

    /**
     * Builds a new map and a new SessionGraph on every call, with nothing cached, so two calls
     * give separate graphs and a caller wanting one graph must keep the result. Every value is
     * TRUE, so the map acts as a set of string keys that MapProvider wraps, and SessionInitializer
     * receives the same two components this one holds.
     */
    public final SessionGraph createSessionGraph() {
        // 119 is the expected count of entries below (MapBuilder checks it is non-negative).
        // The map is pre-sized for 119 keys, so adding or removing keys should keep this count and
        // the check above in line.
        MapBuilder<String, Boolean> mapBuilder = MapBuilder.newMapBuilder(119);
        // One shared Boolean.TRUE instance serves as the value for every key below.
        Boolean bool = Boolean.TRUE;
        // Keys are stored exactly as written, with no checking or normalising, so a typo makes a
        // different key rather than an error.
        mapBuilder.put("V4.N", bool);
        mapBuilder.put("com.alleria.account.core.impl.main.l0", bool);
        mapBuilder.put("Xd.t", bool);
        mapBuilder.put("oe.o", bool);
        mapBuilder.put("c5.K", bool);
        mapBuilder.put("I7.k", bool);
        mapBuilder.put("com.alleria.wallet.googlepay.impl.addcard.t", bool);
        mapBuilder.put("Uc.B", bool);
        mapBuilder.put("ta.S", bool);
        mapBuilder.put("o5.r", bool);
        mapBuilder.put("p5.y", bool);
        mapBuilder.put("q5.x", bool);
        mapBuilder.put("U4.n", bool);
        mapBuilder.put("Ic.j", bool);
        mapBuilder.put("Hc.K", bool);
        mapBuilder.put("Kc.g", bool);
        mapBuilder.put("Jc.l0", bool);
        mapBuilder.put("com.alleria.wallet.savings.impl.autocontributions.z", bool);
        mapBuilder.put("Ee.C", bool);
        mapBuilder.put("com.alleria.scanner.impl.barcodescanner.E", bool);
        mapBuilder.put("O5.y", bool);
        mapBuilder.put("S5.r", bool);
        mapBuilder.put("Zd.t", bool);
        mapBuilder.put("com.alleria.branch.onboarding.impl.landing.r", bool);
        mapBuilder.put("X5.n", bool);
        mapBuilder.put("pe.n", bool);
        mapBuilder.put("fd.L", bool);
        mapBuilder.put("com.alleria.wallet.card.impl.cardcontrols.I", bool);
        mapBuilder.put("Vc.u", bool);
        mapBuilder.put("Xc.p0", bool);
        mapBuilder.put("vd.U", bool);
        mapBuilder.put("Ia.A", bool);
        mapBuilder.put("na.j0", bool);
        mapBuilder.put("R4.p", bool);
        mapBuilder.put("com.alleria.account.connectedaccounts.impl.connectedaccounts.g0", bool);
        mapBuilder.put("pc.u", bool);
        mapBuilder.put("com.alleria.account.statements.impl.create.q", bool);
        mapBuilder.put("xd.v", bool);
        mapBuilder.put("Bd.F", bool);
        mapBuilder.put("Cd.S", bool);
        mapBuilder.put("com.alleria.wallet.directdeposit.impl.emailentry.t", bool);
        mapBuilder.put("com.alleria.wallet.directdeposit.impl.employerselection.K", bool);
        mapBuilder.put("Fd.U", bool);
        mapBuilder.put("com.alleria.wallet.directdeposit.impl.takeover.o", bool);
        mapBuilder.put("com.alleria.account.connectedaccounts.impl.disconnectaccount.s", bool);
        mapBuilder.put("com.alleria.disputes.impl.disputecenter.n", bool);
        mapBuilder.put("se.j", bool);
        mapBuilder.put("Vb.C", bool);
        mapBuilder.put("Jd.c0", bool);
        mapBuilder.put("com.alleria.wallet.valsavex.impl.landing.f0", bool);
        mapBuilder.put("com.alleria.wallet.valsavex.impl.pinentry.B", bool);
        mapBuilder.put("com.alleria.wallet.valsavex.impl.transfer.confirmation.q", bool);
        mapBuilder.put("b5.S", bool);
        mapBuilder.put("Y6.C", bool);
        mapBuilder.put("d7.P", bool);
        mapBuilder.put("com.alleria.ewa.core.impl.main.m0", bool);
        mapBuilder.put("Bc.t", bool);
        mapBuilder.put("com.alleria.wallet.savings.impl.goaldetails.u", bool);
        mapBuilder.put("Od.s", bool);
        mapBuilder.put("Dc.o", bool);
        mapBuilder.put("F7.P", bool);
        mapBuilder.put("Ge.s", bool);
        mapBuilder.put("X4.p", bool);
        mapBuilder.put("ua.p", bool);
        mapBuilder.put("Ka.E", bool);
        mapBuilder.put("ya.Y", bool);
        mapBuilder.put("i7.n", bool);
        mapBuilder.put("j7.m", bool);
        mapBuilder.put("C8.E", bool);
        mapBuilder.put("va.l", bool);
        mapBuilder.put("f5.k", bool);
        mapBuilder.put("com.alleria.account.velvinex.impl.controls.r", bool);
        mapBuilder.put("La.J", bool);
        mapBuilder.put("Xa.J", bool);
        mapBuilder.put("T9.N", bool);
        mapBuilder.put("a5.z", bool);
        mapBuilder.put("Z6.H", bool);
        mapBuilder.put("Dd.u", bool);
        mapBuilder.put("Y9.r", bool);
        mapBuilder.put("U9.A", bool);
        mapBuilder.put("W9.n", bool);
        mapBuilder.put("rc.p", bool);
        mapBuilder.put("ce.C", bool);
        mapBuilder.put("ia.I", bool);
        mapBuilder.put("Ob.y", bool);
        mapBuilder.put("Qb.J", bool);
        mapBuilder.put("Sb.B", bool);
        mapBuilder.put("Wb.w", bool);
        mapBuilder.put("Xb.Y", bool);
        mapBuilder.put("Zb.C", bool);
        mapBuilder.put("Yb.J", bool);
        mapBuilder.put("com.alleria.wallet.savings.impl.adjust.r", bool);
        mapBuilder.put("ye.S", bool);
        mapBuilder.put("com.alleria.wallet.savings.impl.landing.T", bool);
        mapBuilder.put("ec.C", bool);
        mapBuilder.put("cd.q", bool);
        mapBuilder.put("Ja.p1", bool);
        mapBuilder.put("com.alleria.signature.impl.u", bool);
        mapBuilder.put("com.alleria.onboarding.claimaccount.impl.ssn.s", bool);
        mapBuilder.put("Na.p", bool);
        mapBuilder.put("j5.G", bool);
        mapBuilder.put("i5.A", bool);
        mapBuilder.put("com.alleria.account.statements.impl.list.t", bool);
        mapBuilder.put("ea.s", bool);
        mapBuilder.put("Ac.x", bool);
        mapBuilder.put("ka.v", bool);
        mapBuilder.put("r5.M", bool);
        mapBuilder.put("w5.I", bool);
        mapBuilder.put("z5.W", bool);
        mapBuilder.put("s5.o", bool);
        mapBuilder.put("com.alleria.wallet.core.impl.coordinator.P1", bool);
        mapBuilder.put("com.alleria.wallet.core.impl.main.e0", bool);
        mapBuilder.put("re.g1", bool);
        mapBuilder.put("ve.n", bool);
        mapBuilder.put("com.alleria.transactiondetails.impl.details.K", bool);
        mapBuilder.put("Qa.v", bool);
        mapBuilder.put("De.w", bool);
        mapBuilder.put("Fe.S", bool);
        // This entry brings the count to 119, matching the size given to newMapBuilder.
        mapBuilder.put("com.alleria.account.core.impl.workplaces.B", bool);
        // The map is built once here and handed to MapProvider; 19 is passed to SessionGraph as
        // given, and both held components go to the new SessionInitializer.
        return new SessionGraph(19, new MapProvider(mapBuilder.build()), new SessionInitializer(this.walletWidgetComponent, this.scopeComponent));
    }
}
