/*
 * Single Im.n_2 implementation that dispatches on caseIndex to one of thirty screen or row
 * functions. Each branch passes the captured state, the captured argument, the composer and a
 * value from A0.c_2.C to its target, then returns tm.A_2.a. Instances come from either the generic
 * constructor, which takes an explicit case index, or the three-argument constructor, which fixes
 * case 27 for the statement web view. Casts happen only inside invoke, so a state or argument that
 * does not match its case index fails with ClassCastException when invoked, not when constructed.
 */
package com.alleria.account.core.impl.workplaces;

import android.webkit.WebView;

import com.alleria.account.velvinex.impl.controls.VelviNexContent;
import com.alleria.account.velvinex.impl.controls.VelviNexKt;
import com.alleria.account.velvinex.impl.controls.VelviNexState;
import com.alleria.account.statements.impl.list.StatementCellElement$StatementGroupElement;
import com.alleria.account.statements.impl.list.StatementCellElement$StatementItemElement;
import com.alleria.account.statements.impl.list.StatementsListContent;
import com.alleria.account.statements.impl.list.StatementsListEffect;
import com.alleria.confettisuccess.impl.ConfettiSuccessViewState;
import com.alleria.disputes.impl.disputecenter.DisputeCenterViewState;
import com.alleria.ewa.core.impl.main.EwaMainScreenKt;
import com.alleria.ewa.core.impl.main.EwaMainViewState;
import com.alleria.ewa.core.impl.main.MissingContent;
import com.alleria.models.api.location.Location;
import com.alleria.models.api.wallet.CashFlowRowItem$CashFlowTopSpendingCell;
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryViewState;
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerComposables;
import com.alleria.scanner.impl.barcodescanner.ScanConfig;
import com.alleria.signature.impl.SignatureViewState;
import com.alleria.transactiondetails.impl.details.TransactionDetailsCallbacks;
import com.alleria.transactiondetails.impl.details.TransactionDetailsComposables;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetViewState;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsKt;
import com.alleria.wallet.core.impl.main.WalletMainViewState;
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryViewState;
import com.alleria.wallet.valsavex.impl.landing.LandingComponents;
import com.alleria.wallet.valsavex.impl.landing.LandingViewState;
import com.alleria.wallet.valsavex.impl.pinentry.PinEntryViewState;
import com.alleria.wallet.savings.impl.adjust.SavingsAdjustContent;
import com.alleria.wallet.savings.impl.adjust.SavingsAdjustContentModel;
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsViewState;
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsViewState2;

import app.ui5.CashFlowScreenParts;
import components.ContentStateComposables;
import components.StatementWebViewComposables;
import app.ui5.WorkPlaceScreensKt;

import content.ContentState;

import ewa.MissingContentComposables;

import app.statements.ui.AccountScreens;
import screens.ConfettiSuccessComposables;
import screens.DateDiffer;
import screens.DisputeCenterComposables;
import app.statements.ui.EmailEntryContent;
import app.statements.ui.FragmentRequestKey;
import app.statements.ui.GoalDetailsSupport;
import app.statements.ui.MessageScaffoldKt;
import screens.PinEntryComposables;
import screens.SignatureComposables;
import app.statements.ui.StatementsUi;
import screens.TermsComposables;

import security.SecurityCheckComposables;

import app.securitycheck.ui.SecurityCheckViewState;

import app.terms2.TermsViewState;

import statements.webview.StatementWebViewViewState;

public final class ScreenPreviewLambda implements Im.n_2 {
    /**
     * Selects the branch in invoke. Values 0 through 28 each have their own target, and every
     * other value falls through to the wallet default branch.
     */
    public final int caseIndex;
    /**
     * Second value handed to the target. For most cases it is an Im.k_2, but some cases use
     * Im.a_2, TransactionDetailsCallbacks, WebView, M0.o_2 or M0.r_2 instead.
     */
    public final Object capturedArgument;
    /**
     * First value handed to the target for most cases: the view state, content model or item that
     * the chosen function renders.
     */
    public final Object capturedState;

    /**
     * flags is ignored. This constructor always selects case 27, the only branch that passes the
     * argument before the state, which matches its parameter order onEvent, viewState.
     */
    public ScreenPreviewLambda(int flags, Im.k_2 onEvent, StatementWebViewViewState viewState) {
        this.caseIndex = 27;
        this.capturedArgument = onEvent;
        this.capturedState = viewState;
    }

    /**
     * flags is ignored. The caller must pair state and argument with caseIndex as the branches of
     * invoke expect; nothing is checked here.
     */
    public ScreenPreviewLambda(Object state, Object argument, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capturedState = state;
        this.capturedArgument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        int i = this.caseIndex;
        A0.m composer = (A0.m) composerArg;
        ((Number) changedArg).intValue();
        switch (i) {
            case 0:
                // Most branches pass A0.c_2.C(1); case 1 uses 49 and case 8 uses 7.
                changed = A0.c_2.C(1);
                AccountScreens.WorkplaceScreen((WorkplacesViewState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 1:
                changed = A0.c_2.C(49);
                // Case 1 renders a single Location with its callback, as opposed to case 0, which
                // renders the whole WorkplacesViewState.
                Location location = (Location) this.capturedState;
                Im.k_2 onEvent = (Im.k_2) this.capturedArgument;
                AccountScreens.WorkplaceItem(location, onEvent, composer, changed);
                return tm.A_2.a;
            case 2:
                changed = A0.c_2.C(1);
                VelviNexKt.ControlsScreen((VelviNexState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 3:
                changed = A0.c_2.C(1);
                VelviNexKt.ControlSwitch((VelviNexContent) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 4:
                changed = A0.c_2.C(1);
                StatementsUi.StatementsScreen((StatementsListEffect) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 5:
                changed = A0.c_2.C(1);
                StatementsUi.StatementsContent((StatementsListContent) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 6:
                changed = A0.c_2.C(1);
                // Cases 6, 7 and 8 take an Im.a_2 argument instead of an Im.k_2, so their targets
                // receive a zero-argument callback.
                StatementsUi.StatementGroupHeader((StatementCellElement$StatementGroupElement) this.capturedState, (Im.a_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 7:
                changed = A0.c_2.C(1);
                StatementsUi.StatementItemRow((StatementCellElement$StatementItemElement) this.capturedState, (Im.a_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 8:
                changed = A0.c_2.C(7);
                ConfettiSuccessComposables.ConfettiSuccessScreen((ConfettiSuccessViewState) this.capturedState, (Im.a_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 9:
                changed = A0.c_2.C(1);
                DisputeCenterComposables.DisputeCenterScreen((DisputeCenterViewState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 10:
                changed = A0.c_2.C(1);
                EwaMainScreenKt.EwaMainScreen((EwaMainViewState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 11:
                changed = A0.c_2.C(1);
                MessageScaffoldKt.SsnScreen((SsnEntryViewState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 12:
                changed = A0.c_2.C(1);
                BarcodeScannerComposables.ScannerScreen((ScanConfig) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 13:
                changed = A0.c_2.C(1);
                SignatureComposables.SignatureScreen((SignatureViewState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 14:
                changed = A0.c_2.C(1);
                // Case 14 is the only branch whose state is a plain String; its argument is a
                // TransactionDetailsCallbacks.
                TransactionDetailsCallbacks callbacks = (TransactionDetailsCallbacks) this.capturedArgument;
                TransactionDetailsComposables.StatusBanner((String) this.capturedState, callbacks, composer, changed);
                return tm.A_2.a;
            case 15:
                changed = A0.c_2.C(1);
                // Case 15 captures a WebView as its argument instead of a callback.
                CardControlsKt.WebViewContent((CardControlsBottomSheetViewState) this.capturedState, (WebView) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 16:
                changed = A0.c_2.C(1);
                EmailEntryContent.EmailEntryScreen((DirectDepositEmailEntryViewState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 17:
                changed = A0.c_2.C(1);
                LandingComponents.ScreenContent((LandingViewState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 18:
                changed = A0.c_2.C(1);
                PinEntryComposables.PinEntryScreen((PinEntryViewState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 19:
                changed = A0.c_2.C(1);
                DateDiffer.AdjustScreen((SavingsAdjustContentModel) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 20:
                changed = A0.c_2.C(1);
                DateDiffer.AdjustContent((SavingsAdjustContent) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 21:
                changed = A0.c_2.C(1);
                FragmentRequestKey.AutoContributionsScreen((AutoContributionsViewState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 22:
                changed = A0.c_2.C(1);
                GoalDetailsSupport.GoalDetailsScreen((GoalDetailsViewState2) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 23:
                changed = A0.c_2.C(1);
                TermsComposables.TermsScreen((TermsViewState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 24:
                changed = A0.c_2.C(1);
                SecurityCheckComposables.SecurityCheckScreen((SecurityCheckViewState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 25:
                changed = A0.c_2.C(1);
                // Case 25 takes an M0.o_2 argument, and case 28 below takes an M0.r_2; both pass
                // it straight through to their target.
                MissingContentComposables.MissingContentSection((MissingContent) this.capturedState, (M0.o_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 26:
                changed = A0.c_2.C(1);
                ContentStateComposables.ContentScreen((ContentState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            case 27:
                changed = A0.c_2.C(1);
                // Only this branch passes the argument first and the state second, in the order
                // StatementWebViewScreen declares them.
                StatementWebViewComposables.StatementWebViewScreen((Im.k_2) this.capturedArgument, (StatementWebViewViewState) this.capturedState, composer, changed);
                return tm.A_2.a;
            case 28:
                changed = A0.c_2.C(1);
                CashFlowScreenParts.CashFlowTopSpendingRow((CashFlowRowItem$CashFlowTopSpendingCell) this.capturedState, (M0.r_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
            // Reached by index 29 and by any value outside 0 to 28, so an unexpected index renders
            // renderWalletState and does not fail, as long as the casts succeed.
            default:
                changed = A0.c_2.C(1);
                WorkPlaceScreensKt.renderWalletState((WalletMainViewState) this.capturedState, (Im.k_2) this.capturedArgument, composer, changed);
                return tm.A_2.a;
        }
    }
}
