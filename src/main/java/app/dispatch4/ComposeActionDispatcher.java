/*
 * Routes one two-argument composable call to one of thirty functions that take a Composer, chosen
 * by the integer kind fixed at construction. The constructors capture up to three values. invoke
 * casts those values to the types the chosen function expects and passes them on, together with
 * the Composer taken from its first argument. The second argument must be an Integer, but its
 * value is never used, and every branch returns Unit.a.
 */
package app.dispatch4;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import app.selmezo.SelmeZoUi;
import app.selmezo.AddressViewState;
import app.account.profile.EditProfileViewState;
import app.telvozo.TelvoZoScreens;
import app.telvozo.TelvoZoState;
import app.benefit.option.CardEntryViewState;
import app.compose.lambda.KeyedStateCache;
import app.compose.screens2.SetPinViewState;
import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.dispatch9.PhoneCodeEntryViewState;
import app.zenlatro.EwaTransactionComponentsKt;
import app.market.GalveMexOfferDetailViewState;
import app.resend.ResendButtonState;
import app.signup.compose.ScreenUtilsKt;
import app.statements.ui.ConnectedAccountsKt;
import app.statements.ui.DeviceIdentifiers;
import app.statements.ui.SavingsComposablesKt;
import app.statements.ui.SectionLayouts;
import app.statements.ui.ShowCardLockedEffect;
import app.statements.ui.ThemedEntryKt;
import app.tour.TourContentState;
import app.theme.ThemeMarker;
import app.ui.dispatch.WalletScreensKt;
import app.ui5.AlreadyActiveScreen;
import app.ui5.SetPinScreens;
import app.ui5.HttpCodecKt;
import app.ui5.StatementScreens;
import app.ui5.LandingScreens;
import app.ui5.ProfileScreens;
import app.ui5.MaintenanceScreens;
import app.ui5.BillPayGuideComposeKt;
import app.ui5.RewardsOffersKt;
import ui.cardlanding.CardLandingViewState;
import layout.base.Component;
import modifiers.ModifierCompanion;
import modifiers.Modifier;
import cardentry.CardEntryViewModel;
import android.webkit.WebView;
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsViewState;
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountType;
import com.alleria.ewa.core.api.model.EwaTransactionItem;
import com.alleria.ewa.core.impl.main.EwaMainScreenKt;
import com.alleria.ewa.core.impl.main.EwaMainViewState;
import com.alleria.ewa.core.impl.main.ContentControl;
import com.alleria.models.api.ewa.EwaTransaction;
import com.alleria.models.api.wallet.ActivityCard;
import com.alleria.transactiondetails.impl.details.TransactionDetailsComponents;
import com.alleria.wallet.valsavex.impl.landing.LandingComponents;
import com.alleria.wallet.valsavex.impl.landing.LandingViewState;
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment;
import com.alleria.wallet.savings.impl.adjust.SavingsInputViewState;
import com.alleria.wallet.savings.impl.edit.SavingsEditViewState2;
import com.alleria.wallet.savings.impl.landing.SavingsLandingViewState;
import com.google.android.gms.internal.measurement.w1_2;
import reorder.CardReorderHolder;
import statements.webview.StatementWebViewViewState;
import session.EwaMainContentKt;
import core.Unit;
import analytics.AnalyticsEvents;
import ao.SizedList;
import java.time.ZonedDateTime;

/**
 * Two-argument composable slot lambda; {@code kind} selects which screen function
 * receives the captured values.
 */
public final class ComposeActionDispatcher implements Function2 {

    /**
     * Selects the branch in invoke. Values 0 through 28 each pick one function, and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * The three captured values are untyped and each branch casts them. A value of the wrong type
     * for the chosen kind therefore fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The leading int is discarded, and the three values are stored in the order given, which is
     * the first, second, third layout most branches read.
     */
    public ComposeActionDispatcher(int ignored, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the String in third and the Function0 in second, the reverse of parameter order.
     * Kinds 12 and 22 read exactly this layout, passing third as the String and second as the
     * callback. The fourth int is discarded.
     */
    public ComposeActionDispatcher(Object first, String str, Function0 function0, int ignored,
                                   int kind) {
        this.kind = kind;
        this.first = first;
        this.third = str;
        this.second = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Computed once for all branches. Kinds 2, 6, 10, 16, 19 and 25 pass their own constant to
        // changedFlags instead, so changing this value does not affect them.
        int changed = ComposerUtils.changedFlags(1);
        switch (kind) {
            // Each branch first unboxes p2 and discards the result. This throws if p2 is null or
            // not an Integer, before any screen code runs.
            case 0:
                ((Integer) p2).intValue();
                // Captures one value followed by two Function0 callbacks. Kinds 1, 7 and 27 use
                // the same shape, so only the first cast tells these kinds apart.
                EwaTransactionScreens.TransactionSheet((EwaTransaction) first, (Function0) second, (Function0) third, (Composer) p1, changed);
                return Unit.a;
            case 1:
                ((Integer) p2).intValue();
                MaintenanceScreens.MaintenanceScreen((ZonedDateTime) first, (Function0) second, (Function0) third, (Composer) p1, changed);
                return Unit.a;
            case 2:
                ((Integer) p2).intValue();
                // Here first is a Function1 and third is the view state, so callers must capture
                // them in that order rather than state first.
                ScreenUtilsKt.LinkedTextScreen((Function1) first, (Function0) second, (GalveMexOfferDetailViewState) third, (Composer) p1, ComposerUtils.changedFlags(385));
                return Unit.a;
            case 3:
                ((Integer) p2).intValue();
                AlreadyActiveScreen.PhoneCodeEntry((PhoneCodeEntryViewState) first, (Function1) second, (ResendButtonState) third, (Composer) p1, changed);
                return Unit.a;
            case 4:
                ((Integer) p2).intValue();
                RewardsOffersKt.OffersCarousel((SizedList) first, (Modifier) second, (Function1) third, (Composer) p1, changed);
                return Unit.a;
            case 5:
                ((Integer) p2).intValue();
                BillPayGuideComposeKt.BillPayGuideContent((CardEntryViewModel) first, (BillPayGuideFragment) second, (Function1) third, (Composer) p1, changed);
                return Unit.a;
            case 6:
                ((Integer) p2).intValue();
                ProfileScreens.ProfileContent((EditProfileViewState) first, (TourContentState) second, (Function1) third, (Composer) p1, ComposerUtils.changedFlags(65));
                return Unit.a;
            case 7:
                ((Integer) p2).intValue();
                HttpCodecKt.showStatusBar((CardLandingViewState) first, (Function0) second, (Function0) third, (Composer) p1, changed);
                return Unit.a;
            case 8:
                ((Integer) p2).intValue();
                // The captured WebView is passed through as is, so the same instance is handed
                // over each time this lambda runs.
                SetPinScreens.SetPinWebContent((SetPinViewState) first, (WebView) second, (Modifier) third, (Composer) p1, changed);
                return Unit.a;
            case 9:
                ((Integer) p2).intValue();
                // third is cast to ModifierCompanion, not Modifier, so a Modifier that is not a
                // ModifierCompanion fails here. Kinds 10, 13, 26 and the default branch cast third
                // the same way.
                ConnectedAccountsKt.ConnectedAccountsContent((ConnectedAccountsViewState) first, (Function1) second, (ModifierCompanion) third, (Composer) p1, changed);
                return Unit.a;
            case 10:
                ((Integer) p2).intValue();
                ShowCardLockedEffect.AccountTypeOption((ConnectedAccountType) first, (Function1) second, (ModifierCompanion) third, (Composer) p1, ComposerUtils.changedFlags(7));
                return Unit.a;
            case 11:
                ((Integer) p2).intValue();
                // Kinds 11 and 21 both take an EwaMainViewState first, but they expect different
                // types in the other two slots and call different functions.
                EwaMainScreenKt.ScreenBody((EwaMainViewState) first, (Function1) second, (CardReorderHolder) third, (Composer) p1, changed);
                return Unit.a;
            case 12:
                ((Integer) p2).intValue();
                // Argument order differs from storage order: the String from third goes before the
                // Function0 from second, matching the second constructor.
                TransactionDetailsComponents.ClickableRow((Component) first, (String) third, (Function0) second, (Composer) p1, changed);
                return Unit.a;
            case 13:
                ((Integer) p2).intValue();
                TransactionDetailsComponents.LabelValueRow((String) first, (String) second, (ModifierCompanion) third, (Composer) p1, changed);
                return Unit.a;
            case 14:
                ((Integer) p2).intValue();
                // third is a SizedList here, while kind 13, which has the same two leading
                // Strings, expects a ModifierCompanion.
                TransactionDetailsComponents.LabelValueList((String) first, (String) second, (SizedList) third, (Composer) p1, changed);
                return Unit.a;
            case 15:
                ((Integer) p2).intValue();
                ThemedEntryKt.ThemedEntry((ThemeMarker) first, (String) second, (Function1) third, (Composer) p1, changed);
                return Unit.a;
            case 16:
                ((Integer) p2).intValue();
                LandingComponents.LandingContent((KeyedStateCache) first, (LandingViewState) second, (Function1) third, (Composer) p1, ComposerUtils.changedFlags(9));
                return Unit.a;
            case 17:
                ((Integer) p2).intValue();
                DeviceIdentifiers.SavingsInputContent((SavingsInputViewState) first, (Function1) second, (Function1) third, (Composer) p1, changed);
                return Unit.a;
            case 18:
                ((Integer) p2).intValue();
                SectionLayouts.SavingsEditContent((AnalyticsEvents) first, (SavingsEditViewState2) second, (Function1) third, (Composer) p1, changed);
                return Unit.a;
            case 19:
                ((Integer) p2).intValue();
                SavingsComposablesKt.SavingsHeader((String) first, (Function0) second, (Modifier) third, (Composer) p1, ComposerUtils.changedFlags(385));
                return Unit.a;
            case 20:
                ((Integer) p2).intValue();
                SavingsComposablesKt.SavingsLandingContent((SavingsLandingViewState) first, (CardReorderHolder) second, (Function1) third, (Composer) p1, changed);
                return Unit.a;
            case 21:
                ((Integer) p2).intValue();
                EwaMainContentKt.EwaMainContent((EwaMainViewState) first, (ContentControl) second, (Function1) third, (Composer) p1, changed);
                return Unit.a;
            case 22:
                ((Integer) p2).intValue();
                // Uses the same captured layout as kind 12, but with a String first instead of a
                // Component.
                w1_2.e((String) first, (String) third, (Function0) second, (Composer) p1, changed);
                return Unit.a;
            case 23:
                ((Integer) p2).intValue();
                // second and third are both Function1, as in kind 17. Swapping them at capture
                // still passes every cast but hands each callback to the other parameter.
                StatementScreens.StatementWebView((StatementWebViewViewState) first, (Function1) second, (Function1) third, (Composer) p1, changed);
                return Unit.a;
            case 24:
                ((Integer) p2).intValue();
                WalletScreensKt.activityCard((ActivityCard) first, (Function1) second, (Modifier) third, (Composer) p1, changed);
                return Unit.a;
            case 25:
                ((Integer) p2).intValue();
                LandingScreens.ContinueScreen((CardEntryViewState) first, (Function0) second, (Function1) third, (Composer) p1, ComposerUtils.changedFlags(7));
                return Unit.a;
            case 26:
                ((Integer) p2).intValue();
                SelmeZoUi.SelmeZoContent((AddressViewState) first, (Function1) second, (ModifierCompanion) third, (Composer) p1, changed);
                return Unit.a;
            case 27:
                ((Integer) p2).intValue();
                TelvoZoScreens.TelvoZoContent((TelvoZoState) first, (Function0) second, (Function0) third, (Composer) p1, changed);
                return Unit.a;
            case 28:
                ((Integer) p2).intValue();
                AlreadyActiveScreen.TitleWithSubtitle((String) first, (String) second, (Modifier) third, (Composer) p1, changed);
                return Unit.a;
            // Reached for any kind other than 0 through 28. A mistyped kind lands here and then
            // fails on the first cast unless first is an EwaTransactionItem.
            default:
                ((Integer) p2).intValue();
                EwaTransactionComponentsKt.transactionItem((EwaTransactionItem) first, (Function1) second, (ModifierCompanion) third, (Composer) p1, changed);
                return Unit.a;
        }
    }
}
