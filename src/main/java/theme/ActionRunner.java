/*
 * Stores the arguments of one of two composables so they can be replayed later through a
 * two-argument invoke. The title constructor targets RewardsOffersKt.OfferCard, and the offer
 * constructor targets ResultKt.OfferLocation. invoke takes the composer and an Integer, recomputes
 * the changed flags, and forwards the stored values with the unchanged default flags.
 */
package theme;

import app.coordinator.Composer;
import app.coordinator.ComposerUtils;
import app.rewards.model.Offer;
import app.statements.ui.ResultKt;
import app.ui5.RewardsOffersKt;
import com.google.android.gms.maps.model.LatLng;
import core.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import modifiers.ModifierCompanion;

public final class ActionRunner implements Function2 {
    // Selects which composable invoke() renders: 0 for the offer location, 1 for the offer card
    public final int kind;
    /**
     * These three fields hold different types depending on kind: title, subtitle and detail
     * Strings for kind 1, or Offer, ModifierCompanion and LatLng for kind 0. invoke casts them
     * back accordingly, so they must match the constructor that set kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object callback;
    public final boolean enabled;
    /**
     * ORed with 1 before ComposerUtils.updateFlags on each invoke; for example, a stored 6 becomes
     * 7 before the update.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument to either composable.
     */
    public final int defaultFlags;

    public ActionRunner(String title, String subtitle, String detail, Function0 onClick, boolean enabled, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.first = title;
        this.second = subtitle;
        this.third = detail;
        this.callback = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ActionRunner(Offer offer, ModifierCompanion modifier, boolean enabled, LatLng location, Function1 onItemClick, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.first = offer;
        this.second = modifier;
        this.enabled = enabled;
        this.third = location;
        this.callback = onItemClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                // The second argument must be a non-null Integer: the cast and getClass call below
                // throw NullPointerException or ClassCastException otherwise, and its value is not
                // used further.
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int compositionLocalMap = ComposerUtils.updateFlags(this.changedFlags | 1);
                Function1 onItemClick = (Function1) this.callback;
                final int inPool = this.defaultFlags;
                ResultKt.OfferLocation((Offer) this.first, (ModifierCompanion) this.second, this.enabled, (LatLng) this.third, onItemClick, composer, compositionLocalMap, inPool);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 takes this branch; only the title constructor produces it,
            // with kind 1.
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int compositionLocalMap = ComposerUtils.updateFlags(this.changedFlags | 1);
                String source = (String) this.third;
                boolean isInPool = this.enabled;
                final int inPool = this.defaultFlags;
                RewardsOffersKt.OfferCard((String) this.first, (String) this.second, source, (Function0) this.callback, isInPool, composer, compositionLocalMap, inPool);
                return Unit.INSTANCE;
            }
        }
    }
}
