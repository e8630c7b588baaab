/*
 * Replays one of fifteen two-argument composable calls from a stored pair of values. The kind
 * field, fixed at construction, selects the target in invoke: kinds 0 through 13 each cast first
 * and second to the types one screen or row function expects and pass an update of mask 1, while
 * every other kind renders HighlightComposables.HighlightCard with an update of mask 7. The
 * composer and change-mask casts run before the switch, so every kind checks them the same way.
 */
package app.benefit.option;

import androidx.datastore.preferences.protobuf.h0_2;

import com.alleria.models.api.mastercard.Merchant;
import com.alleria.models.api.profile.Address;
import com.alleria.models.api.profile.AddressSuggestion;
import com.alleria.wallet.valsavex.impl.landing.LandingLambdas;

import accounttype.AccountTypeViewState;
import app.selmezo.SelmeZoUi;
import app.selmezo.AddressViewState;
import app.addressentry.AddressEntryViewState;
import app.cashdeposit.map.CashDepositMapViewState;
import common.CashDepositMapScreens;
import common.ComparisonTableContent;
import app.statements.ui.ConversationUiHelper;
import app.statements.ui.DateEntryContent;
import common.LocationPasscodeScreens;
import common.TorreDorScreens;
import app.statements.ui.WalletScreensKt;
import app.comparisontable.ComparisonTableOptions;
import core.Unit;
import dateentry.DateEntryState;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import highlight.HighlightInfo;
import app.compose.lambda.HighlightComposables;
import lambdas.ComposableLambda;
import modifier.Modifier;
import modifier.ModifierCompanion;
import app.passcode4.LocationPasscodeViewState;
import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.ui5.AddressSearchUi;
import app.ui5.AddressSuggestions;
import app.ui5.ComposableScreens;
import app.ui5.LandingScreens;
import app.support.TorreDorViewState;
import terms.TermsViewState;
import app.raltarel.RaltaRelViewState;

public final class SwitchDispatcher implements Function2 {

    /**
     * Branch selector for invoke; it must match the runtime types of first and second, since each
     * case casts both without checking and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Always selects the HighlightCard branch by setting kind 14, which matches no numbered case
     * and so reaches default. Reading LandingLambdas.CONTENT here initializes that class if it has
     * not been initialized yet; the value is not kept.
     */
    public SwitchDispatcher(ModifierCompanion modifierCompanion, HighlightInfo highlightInfo, int i) {
        this.kind = 14;
        ComposableLambda composableLambda = LandingLambdas.CONTENT;
        this.first = modifierCompanion;
        this.second = highlightInfo;
    }

    /**
     * General constructor; kind decides which casts in invoke apply to first and second, and the
     * int argument before it is not kept.
     */
    public SwitchDispatcher(Object first, Object second, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit = Unit.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // These casts run for every kind: a composer of another type throws ClassCastException,
        // and a null or non-Integer change mask fails on the next line before anything is drawn.
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        int i;
        // Cases 4 and 5 expect a Function0 as the second value, case 6 expects a Modifier, and the
        // other numbered cases expect a Function1; first is always the data object of the type
        // named in the cast.
        switch (this.kind) {
            case 0:
                // Each numbered case passes updateChangedFlags(1), so the call never depends on
                // the incoming change mask.
                i = ComposerUtils.updateChangedFlags(1);
                LandingScreens.SummaryContent((CardEntryViewState) firstValue, (Function1) secondValue, composer, i);
                return unit;
            case 1:
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                SelmeZoUi.render((AddressViewState) firstValue, (Function1) secondValue, composer, updateChangedFlags);
                return unit;
            case 2:
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(1);
                h0_2.b((AccountTypeViewState) firstValue, (Function1) secondValue, composer, updateChangedFlags2);
                return unit;
            case 3:
                i = ComposerUtils.updateChangedFlags(1);
                ComposableScreens.VerificationCodeScreen((AddressEntryViewState) firstValue, (Function1) secondValue, composer, i);
                return unit;
            case 4:
                i = ComposerUtils.updateChangedFlags(1);
                AddressSuggestions.AddressSuggestionRow((Address) firstValue, (Function0) secondValue, composer, i);
                return unit;
            case 5:
                i = ComposerUtils.updateChangedFlags(1);
                AddressSearchUi.AddressSuggestionItem((AddressSuggestion) firstValue, (Function0) secondValue, composer, i);
                return unit;
            case 6:
                i = ComposerUtils.updateChangedFlags(1);
                ComparisonTableContent.render((ComparisonTableOptions) firstValue, (Modifier) secondValue, composer, i);
                return unit;
            case 7:
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(1);
                WalletScreensKt.TermsContent((TermsViewState) firstValue, (Function1) secondValue, composer, updateChangedFlags3);
                return unit;
            case 8:
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(1);
                TorreDorScreens.render((TorreDorViewState) firstValue, (Function1) secondValue, composer, updateChangedFlags4);
                return unit;
            case 9:
                int updateChangedFlags5 = ComposerUtils.updateChangedFlags(1);
                ConversationUiHelper.renderScreen((RaltaRelViewState) firstValue, (Function1) secondValue, composer, updateChangedFlags5);
                return unit;
            case 10:
                int updateChangedFlags6 = ComposerUtils.updateChangedFlags(1);
                DateEntryContent.DateEntryScreen((DateEntryState) firstValue, (Function1) secondValue, composer, updateChangedFlags6);
                return unit;
            case 11:
                int updateChangedFlags7 = ComposerUtils.updateChangedFlags(1);
                LocationPasscodeScreens.render((LocationPasscodeViewState) firstValue, (Function1) secondValue, composer, updateChangedFlags7);
                return unit;
            case 12:
                int updateChangedFlags8 = ComposerUtils.updateChangedFlags(1);
                CashDepositMapScreens.render((CashDepositMapViewState) firstValue, (Function1) secondValue, composer, updateChangedFlags8);
                return unit;
            // Cases 12 and 13 both go to CashDepositMapScreens: 12 passes a
            // CashDepositMapViewState to render, 13 passes a single Merchant to renderMerchant.
            case 13:
                int updateChangedFlags9 = ComposerUtils.updateChangedFlags(1);
                CashDepositMapScreens.renderMerchant((Merchant) firstValue, (Function1) secondValue, composer, updateChangedFlags9);
                return unit;
            // Any kind outside 0 to 13, including negatives and the 14 set by the highlight
            // constructor, lands here and uses mask 7 instead of 1.
            default:
                int updateChangedFlags10 = ComposerUtils.updateChangedFlags(7);
                ComposableLambda composableLambda = LandingLambdas.CONTENT;
                HighlightComposables.HighlightCard((ModifierCompanion) firstValue, (HighlightInfo) secondValue, composer, updateChangedFlags10);
                return unit;
        }
    }
}
