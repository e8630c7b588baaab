/*
 * Packs the arguments of twenty-one composable calls into one two-argument function that receives
 * a Composer and an Integer. Four untyped fields hold the captured values, and kind selects which
 * call runs. Each branch casts the fields to the types its target needs, so the fields must match
 * the kind chosen at construction or invoke throws ClassCastException. Each branch gets its flags
 * argument from c_2.C with its own constant. The three constructors differ in the order in which
 * callers supply the four values.
 */
package app.directdeposit.share;

import A0.c_2;

import I0.d_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ao.SizedList;

import app.valnodex.ValnoDexBottomSheetViewState;

import app.fenroria.ReplacementCardScreensKt;

import app.compose.lambda.HighlightComposables;
import app.compose.lambda.KeyedStateCache;

import app.dispatch9.PhoneCodeEntryViewState;

import app.model.savings.ContributionFrequency;

import app.resend.ResendButtonState;

import app.statements.ui.AccountScreens;
import app.statements.ui.AccountTypeComponents;
import app.statements.ui.AppIntroductionScreens;
import app.statements.ui.DisconnectScreensKt;
import app.statements.ui.EmployerSelectionComposablesKt;
import app.statements.ui.FragmentRequestKey;
import app.statements.ui.InfoScreens;
import app.statements.ui.WalletScreensKt;
import app.statements.ui.WebViewScreensKt;

import app.ui5.AtmFeeScreens;
import app.ui5.BillPayGuideComposeKt;
import app.ui5.CashFlowScreenParts;
import app.ui5.ComposeCardsKt;
import app.ui5.DateFieldHandler;
import app.ui5.DialogHelpers;
import app.ui5.PhoneCodeComposables;
import app.ui5.WorkPlaceScreensKt;

import app.wallet4.AccountButtonState;

import accounttype.ui.LocationPicker;

import app.drawing.C0_2;

import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountViewState;
import com.alleria.models.api.wallet.Ach;
import com.alleria.models.api.wallet.CashFlowRowItem$CashFlowSpendAndLimit;
import com.alleria.models.api.wallet.ShippingInfo;
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionViewState;
import com.alleria.transactiondetails.impl.details.TransactionDetailsComposables;
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsViewState;

import ho.c0_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qe.CheckoutState;

import w0.F1_2;

public final class ComposeBlockLambda implements Function2 {
    /**
     * Cases exist for 0 through 19. Every other value, including negatives, falls to the default
     * ScrollableHighlightHost call.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    /**
     * Despite its name, this field never holds the Composer passed to invoke. Depending on kind it
     * carries a Modifier, a callback, a String, a view state or a ResendButtonState.
     */
    public final Object composer;
    /**
     * Always becomes the first argument of the target call, whatever the kind.
     */
    public final Object state;

    /**
     * Stores values in the order state, arg1, arg2, composer. The parameter types force arg1 to be
     * a Function1 and arg2 a Kotlin function at compile time.
     */
    public ComposeBlockLambda(Object state, Function1 arg1, Function arg2, Object composer, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.composer = composer;
    }

    /**
     * Here the order is state, arg2, composer, arg1, so the last object ends up in arg1.
     */
    public ComposeBlockLambda(Object state, Object arg2, Object composer, Object arg1, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.arg2 = arg2;
        this.composer = composer;
        this.arg1 = arg1;
    }

    /**
     * The parameter types match the overload above, and the trailing boolean gives this one a
     * distinct signature. The third and fourth objects go to arg1 and composer, the reverse of
     * that overload.
     */
    public ComposeBlockLambda(Object state, Object arg2, Object arg1, Object composer, int changed, int kind, boolean alternate) {
        this.kind = kind;
        this.state = state;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.composer = composer;
    }

    /**
     * Every branch returns Unit.INSTANCE after its call. The Integer argument is only cast and
     * null-checked through getClass, so null or another type throws before rendering.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            // Kind 0: state is a SizedList and arg2 an Integer, which may be null as far as this
            // cast goes. composer supplies the Modifier and arg1 the Function1.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = c_2.C(385);
                Modifier modifier = (Modifier) this.composer;
                Object obj3 = this.state;
                Function1 function1 = (Function1) this.arg1;
                DateFieldHandler.c((SizedList) obj3, (Integer) this.arg2, modifier, function1, composer, changed);
                return Unit.INSTANCE;
            // Kind 1: state is the click callback, arg2 and arg1 are Strings passed in that order,
            // and composer is the Modifier.
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = c_2.C(1);
                String str = (String) this.arg1;
                Modifier modifier2 = (Modifier) this.composer;
                ComposeCardsKt.ClickableTitleCard((Function0) this.state, (String) this.arg2, str, modifier2, composer2, changed2);
                return Unit.INSTANCE;
            // Kind 2: a ValnoDexBottomSheetViewState, then the Function1 in arg1, the Function0 in
            // arg2 and a second Function1 held in composer.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = c_2.C(1);
                Function0 function0 = (Function0) this.arg2;
                Function1 function12 = (Function1) this.composer;
                AtmFeeScreens.renderFeeSummary((ValnoDexBottomSheetViewState) this.state, (Function1) this.arg1, function0, function12, composer3, changed3);
                return Unit.INSTANCE;
            // Kind 3: composer must be exactly Modifier.Companion, because the cast targets that
            // type; any other Modifier throws.
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed4 = c_2.C(1);
                Function1 function13 = (Function1) this.arg1;
                Modifier.Companion companion = (Modifier.Companion) this.composer;
                AccountTypeComponents.AnnouncementSnackbar((c0_2) this.state, (F1_2) this.arg2, function13, companion, composer4, changed4);
                return Unit.INSTANCE;
            // Kind 4: state is a SizedList, arg2 a String, arg1 the Function1 and composer the
            // Modifier.
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed5 = c_2.C(1);
                Function1 function14 = (Function1) this.arg1;
                Modifier modifier3 = (Modifier) this.composer;
                AccountScreens.NoticeSection((SizedList) this.state, (String) this.arg2, function14, modifier3, composer5, changed5);
                return Unit.INSTANCE;
            // Kind 5: two Strings from state and arg2, then the Function0 kept in composer, placed
            // before the Function1 in arg1.
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed6 = c_2.C(1);
                Function0 function02 = (Function0) this.composer;
                Function1 function15 = (Function1) this.arg1;
                EmployerSelectionComposablesKt.WebViewPage((String) this.state, (String) this.arg2, function02, function15, composer6, changed6);
                return Unit.INSTANCE;
            // Kind 6: arg1 and arg2 are both Function1 values and composer holds the
            // ResendButtonState. Like kind 0, it uses 385 rather than 1 for c_2.C.
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed7 = c_2.C(385);
                ResendButtonState resendButtonState = (ResendButtonState) this.composer;
                PhoneCodeComposables.a((PhoneCodeEntryViewState) this.state, (Function1) this.arg1, (Function1) this.arg2, resendButtonState, composer7, changed7);
                return Unit.INSTANCE;
            // Kind 7: same shape as kind 3 but with two Strings, so composer must again be
            // Modifier.Companion.
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed8 = c_2.C(1);
                Function1 function16 = (Function1) this.arg1;
                Modifier.Companion companion2 = (Modifier.Companion) this.composer;
                DialogHelpers.ConfirmationScreen((String) this.state, (String) this.arg2, function16, companion2, composer8, changed8);
                return Unit.INSTANCE;
            // Kind 8: a shipping business-day range, followed by three Function0 values taken from
            // arg2, composer and arg1 in that order.
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed9 = c_2.C(1);
                Function0 function03 = (Function0) this.composer;
                Function0 function04 = (Function0) this.arg1;
                ReplacementCardScreensKt.showShippingEstimateScreen((ShippingInfo.ShippingTimeBusinessDayRange) this.state, (Function0) this.arg2, function03, function04, composer9, changed9);
                return Unit.INSTANCE;
            // Kind 9: a LocationPicker, arg1's Function1 before arg2's Function0, and composer as
            // the Modifier.
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed10 = c_2.C(1);
                Function0 function05 = (Function0) this.arg2;
                Modifier modifier4 = (Modifier) this.composer;
                WorkPlaceScreensKt.renderLocationPicker((LocationPicker) this.state, (Function1) this.arg1, function05, modifier4, composer10, changed10);
                return Unit.INSTANCE;
            // Kind 10: an Ach and an AccountButtonState from state and arg2, then arg1's Function1
            // and a Modifier.Companion from composer.
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed11 = c_2.C(1);
                Function1 function17 = (Function1) this.arg1;
                Modifier.Companion companion3 = (Modifier.Companion) this.composer;
                BillPayGuideComposeKt.AchSection((Ach) this.state, (AccountButtonState) this.arg2, function17, companion3, composer11, changed11);
                return Unit.INSTANCE;
            // Kind 11: two Strings, then the DisconnectAccountViewState held in composer and the
            // Function1 in arg1.
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed12 = c_2.C(1);
                DisconnectAccountViewState disconnectAccountViewState = (DisconnectAccountViewState) this.composer;
                Function1 function18 = (Function1) this.arg1;
                DisconnectScreensKt.DisconnectFlowContent((String) this.state, (String) this.arg2, disconnectAccountViewState, function18, composer12, changed12);
                return Unit.INSTANCE;
            // Kind 12: two Strings, then two Function0 values, taken from composer first and arg1
            // second.
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed13 = c_2.C(3073);
                Function0 function05_0 = (Function0) this.composer;
                Function0 function05_1 = (Function0) this.arg1;
                AccountScreens.ConfirmDialog((String) this.state, (String) this.arg2, function05_0, function05_1, composer13, changed13);
                return Unit.INSTANCE;
            // Kind 13: the view state, then Function0 values from arg2 and composer, then the
            // Function1 from arg1.
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed14 = c_2.C(1);
                AppIntroductionViewState appIntroductionViewState = (AppIntroductionViewState) this.state;
                Function0 function05_2 = (Function0) this.arg2;
                Function0 function05_3 = (Function0) this.composer;
                Function1 function171 = (Function1) this.arg1;
                AppIntroductionScreens.a(appIntroductionViewState, function05_2, function05_3, function171, composer14, changed14);
                return Unit.INSTANCE;
            // Kind 14: all four fields must be Strings, passed in the order state, arg2, composer,
            // arg1.
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed15 = c_2.C(1);
                String str1 = (String) this.arg2;
                String str2 = (String) this.composer;
                String str3 = (String) this.arg1;
                TransactionDetailsComposables.BreakdownDetails((String) this.state, str1, str2, str3, composer15, changed15);
                return Unit.INSTANCE;
            // Kind 15: a String, then arg1 and arg2 as two Function1 values in that order, then
            // composer as the Modifier.
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed16 = c_2.C(3457);
                Function1 function172 = (Function1) this.arg2;
                Modifier modifier6 = (Modifier) this.composer;
                InfoScreens.b((String) this.state, (Function1) this.arg1, function172, modifier6, composer16, changed16);
                return Unit.INSTANCE;
            // Kind 16: state and arg2 are Function0 values, followed by arg1's Function1 and a
            // third Function0 from composer.
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed17 = c_2.C(1);
                Function1 function173 = (Function1) this.arg1;
                Function0 function05_4 = (Function0) this.composer;
                WebViewScreensKt.DisconnectScreen((Function0) this.state, (Function0) this.arg2, function173, function05_4, composer17, changed17);
                return Unit.INSTANCE;
            // Kind 17: an AutoContributionsViewState with a ContributionFrequency from arg2, then
            // arg1's Function1 and composer's Modifier.
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed18 = c_2.C(3073);
                Function1 function174 = (Function1) this.arg1;
                Modifier modifier7 = (Modifier) this.composer;
                FragmentRequestKey.c((AutoContributionsViewState) this.state, (ContributionFrequency) this.arg2, function174, modifier7, composer18, changed18);
                return Unit.INSTANCE;
            // Kind 18: a spend-and-limit row item, a String from arg2, arg1's Function1 and
            // composer's Modifier.
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed19 = c_2.C(1);
                Function1 function175 = (Function1) this.arg1;
                Modifier modifier8 = (Modifier) this.composer;
                CashFlowScreenParts.CashFlowSpendAndLimitRow((CashFlowRowItem$CashFlowSpendAndLimit) this.state, (String) this.arg2, function175, modifier8, composer19, changed19);
                return Unit.INSTANCE;
            // Kind 19: a CheckoutState, arg2's Function0, arg1's Function1 and composer's
            // Function0.
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed20 = c_2.C(7);
                Function1 function176 = (Function1) this.arg1;
                Function0 function05_5 = (Function0) this.composer;
                WalletScreensKt.CheckoutScreen((CheckoutState) this.state, (Function0) this.arg2, function176, function05_5, composer20, changed20);
                return Unit.INSTANCE;
            // Every remaining kind lands here. arg2 must be a C0_2, arg1 the d_2 passed fourth,
            // and composer the Modifier.
            default:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed21 = c_2.C(3081);
                d_2 content = (d_2) this.arg1;
                HighlightComposables.ScrollableHighlightHost((KeyedStateCache) this.state, (C0_2) this.arg2, (Modifier) this.composer, content, composer21, changed21);
                return Unit.INSTANCE;
        }
    }
}
