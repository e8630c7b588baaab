/*
 * Routes one two-argument composable call to one of twelve functions chosen by kind, passing three
 * captured values plus an extra int. Kinds 0 through 4 pass that int as a separate argument next
 * to changedFlags(1). Kinds 5, 6, 8, 9, 10 and the default merge it into the flags as
 * changedFlags(intArg | 1). Kind 7 passes changedFlags(55) and the int separately. The Composer
 * comes from the first argument, and each branch returns Unit.a.
 */
package app.dispatch4;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import modifiers.ModifierCompanion;
import modifiers.Modifier;

import cardentry.CardEntryViewModel;

import android.webkit.WebView;

import com.alleria.models.api.rewards.StackedOfferTerms;
import com.alleria.scanner.impl.barcodescanner.ScanConfig;
import com.alleria.scanner.impl.barcodescanner.BarcodeScannerComposables;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetFragment;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetViewState;
import com.alleria.wallet.card.impl.cardcontrols.CardControlsKt;
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment;
import com.google.android.gms.internal.measurement.w1_2;
import com.google.android.gms.maps.model.LatLng;

import navigation.BackAction;

import java.time.ZonedDateTime;

import app.ui5.PersonaScreens;
import app.ui5.RewardsOffersKt;
import app.ui5.BillPayGuideComposeKt;
import app.ui5.ViewStateBlocks;

import app.statements.ui.AccountTypeComponents;

import core.Unit;
import core.SideEffect;

import composables.ComposableLambda;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;

import app.resend.ViewState;
import app.resend.SectionTabsKt;

import ao.SizedList;
import ao.SizedCollectionList;

import app.maps.ui.MapUiUtils;

/**
 * Two-argument composable slot lambda with an extra int argument; {@code kind}
 * selects which screen function receives the captured values.
 */
public final class ComposeContentDispatcher implements Function2 {

    /**
     * Branch selector: any value other than 0 through 10 runs the default branch.
     */
    public final int kind;
    /**
     * Depending on kind, either an extra argument for the callee or bits merged into the change
     * flags.
     */
    public final int intArg;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind to 1, which is the layout case 1 reads: Strings in first and second, the modifier
     * in third. The last int is discarded.
     */
    public ComposeContentDispatcher(int intArg, String str, String str2, ModifierCompanion modifier,
                                    int ignored) {
        this.kind = 1;
        this.intArg = intArg;
        this.first = str;
        this.second = str2;
        this.third = modifier;
    }

    /**
     * Fixes kind to 2 with the callback in first and the time in second, the layout case 2 reads.
     * The last int is discarded.
     */
    public ComposeContentDispatcher(Function0 first, ZonedDateTime second, int intArg, ModifierCompanion third,
                                    int ignored) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.intArg = intArg;
        this.third = third;
    }

    /**
     * General form. The fourth parameter is discarded and the fifth becomes intArg, so callers
     * must not swap the two ints.
     */
    public ComposeContentDispatcher(Object first, Object second, Object third, int ignored, int intArg,
                                    int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.intArg = intArg;
    }

    /**
     * third is declared as a SideEffect but stored in an untyped field, so the branch for the
     * given kind decides how it is cast.
     */
    public ComposeContentDispatcher(Object first, Object second, SideEffect third, int intArg, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.intArg = intArg;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            // Branches check p2 in two ways: getClass only rejects null, while intValue also
            // unboxes. Both follow the Integer cast, so a non-Integer throws ClassCastException
            // either way.
            case 0: {
                ((Integer) p2).getClass();
                Composer composer = (Composer) p1;
                int changed = ComposerUtils.changedFlags(1);
                String text = (String) this.third;
                // intArg goes after the flags instead of being merged into them, and the third
                // captured value must be a String.
                EwaTransactionScreens.LabeledValueRow((String) this.first, (String) this.second, text, composer, changed, this.intArg);
                return Unit.a;
            }
            case 1: {
                ((Integer) p2).getClass();
                Composer composer = (Composer) p1;
                int changed = ComposerUtils.changedFlags(1);
                String text = (String) this.first;
                PersonaScreens.IconTextRow(this.intArg, text, (String) this.second, (ModifierCompanion) this.third, composer, changed);
                return Unit.a;
            }
            case 2: {
                ((Integer) p2).getClass();
                Composer composer = (Composer) p1;
                int changed = ComposerUtils.changedFlags(1);
                Function0 function0 = (Function0) this.first;
                AccountTypeComponents.TimestampFooter(function0, (ZonedDateTime) this.second, this.intArg, (ModifierCompanion) this.third, composer, changed);
                return Unit.a;
            }
            case 3: {
                ((Integer) p2).getClass();
                Composer composer = (Composer) p1;
                int changed = ComposerUtils.changedFlags(1);
                // second and third are both LatLng, so their order at capture decides which point
                // the callee receives first.
                MapUiUtils.showDistance((String) this.first, (LatLng) this.second, (LatLng) this.third, composer, changed, this.intArg);
                return Unit.a;
            }
            case 4: {
                ((Integer) p2).getClass();
                Composer composer = (Composer) p1;
                int changed = ComposerUtils.changedFlags(1);
                String str = (String) this.first;
                w1_2.d(str, (StackedOfferTerms) this.second, (Function1) this.third, composer, changed, this.intArg);
                return Unit.a;
            }
            case 5: {
                ((Integer) p2).intValue();
                Composer composer = (Composer) p1;
                // intArg is merged into the flags. For example, intArg 6 gives changedFlags(7),
                // and intArg 0 gives changedFlags(1), the same value cases 0 through 4 use.
                int changed = ComposerUtils.changedFlags(this.intArg | 1);
                RewardsOffersKt.InStoreOffers((SizedList) this.first, (LatLng) this.second, (Function1) this.third, composer, changed);
                return Unit.a;
            }
            case 6: {
                ((Integer) p2).getClass();
                Composer composer = (Composer) p1;
                int changed = ComposerUtils.changedFlags(this.intArg | 1);
                BillPayGuideFragment fragment = (BillPayGuideFragment) this.second;
                BillPayGuideComposeKt.BillPayGuideScreen((CardEntryViewModel) this.first, fragment, (Function1) this.third, composer, changed);
                return Unit.a;
            }
            case 7: {
                ((Integer) p2).getClass();
                Composer composer = (Composer) p1;
                // Passes a fixed changedFlags(55) with intArg kept separate. This callee takes the
                // flags and intArg before the Composer and the two slot lambdas.
                int changed = ComposerUtils.changedFlags(55);
                ComposableLambda composableLambda = (ComposableLambda) this.first;
                ComposableLambda composableLambda2 = (ComposableLambda) this.second;
                Modifier modifier = (Modifier) this.third;
                ViewStateBlocks.TwoSlotRow(changed, this.intArg, composer, composableLambda, composableLambda2, modifier);
                return Unit.a;
            }
            case 8: {
                ((Integer) p2).intValue();
                Composer composer = (Composer) p1;
                int changed = ComposerUtils.changedFlags(this.intArg | 1);
                BarcodeScannerComposables.ScannerContent((BackAction) this.first, (ScanConfig) this.second, (Function1) this.third, composer, changed);
                return Unit.a;
            }
            case 9: {
                ((Integer) p2).getClass();
                Composer composer = (Composer) p1;
                int changed = ComposerUtils.changedFlags(this.intArg | 1);
                // The fragment is read from second, and the view state from first is passed ahead
                // of it.
                CardControlsBottomSheetFragment fragment = (CardControlsBottomSheetFragment) this.second;
                CardControlsKt.CardControlsSheet((CardControlsBottomSheetViewState) this.first, fragment, (Function1) this.third, composer, changed);
                return Unit.a;
            }
            case 10: {
                ((Integer) p2).intValue();
                Composer composer = (Composer) p1;
                int changed = ComposerUtils.changedFlags(this.intArg | 1);
                // Uses the same view state type as case 9, but expects a WebView in second instead
                // of the fragment.
                CardControlsKt.ControlsWebScaffold((CardControlsBottomSheetViewState) this.first, (WebView) this.second, (Function1) this.third, composer, changed);
                return Unit.a;
            }
            // Any kind outside 0 to 10, negative ones included, ends here and needs a ViewState, a
            // SizedCollectionList and a ComposableLambda captured in that order.
            default: {
                ((Integer) p2).getClass();
                Composer composer = (Composer) p1;
                int changed = ComposerUtils.changedFlags(this.intArg | 1);
                SectionTabsKt.sectionItems((ViewState) this.first, (SizedCollectionList) this.second, (ComposableLambda) this.third, composer, changed);
                return Unit.a;
            }
        }
    }
}
