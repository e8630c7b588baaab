package app.ui.compose;

import components.ActionRow;
import components.PendingOfferCard;
import offers.PendingOffer;
import screens.CardScreens;
import widgets.CardContentViewKt;
import widgets.InfoSheetKt;

/**
 * One class backs several composable restart lambdas; kind picks which one, and each constructor
 * fixes kind and the meaning of the fields.
 */
public final class DispatchLambda implements Im.n_2 {
    public final Object source;
    public final int index;
    public final int flags;
    public final Object target;
    public final int kind;

    public DispatchLambda(int index, I0.d_2 content, int flags, Im.a_2 onClick, int i) {
        this.kind = 2;
        this.index = index;
        this.source = content;
        this.flags = flags;
        this.target = onClick;
    }

    public DispatchLambda(int index, Im.k_2 onAction, M0.r_2 modifier, int flags) {
        this.kind = 1;
        this.index = index;
        this.source = onAction;
        this.target = modifier;
        this.flags = flags;
    }

    public DispatchLambda(M0.r_2 modifier, Im.a_2 onClick, int index, int flags) {
        this.kind = 4;
        this.target = modifier;
        this.source = onClick;
        this.index = index;
        this.flags = flags;
    }

    public DispatchLambda(Object obj, M0.r_2 modifier, int index, int flags, int kind) {
        this.kind = kind;
        this.source = obj;
        this.target = modifier;
        this.index = index;
        this.flags = flags;
    }

    public DispatchLambda(String str, int index, Im.k_2 function1, int i, int flags) {
        this.kind = 3;
        this.source = str;
        this.index = index;
        this.target = function1;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which composable this lambda re-invokes
        switch (this.kind) {
            case 0: {
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 of the changed mask forces recomposition of the restarted call;
                // index holds that mask for this kind.
                int changed = A0.c_2.C(this.index | 1);
                CardScreens.coordinatorNotice((String) this.source, (M0.r_2) this.target, composer, changed, this.flags);
                return tm.A_2.a;
            }
            case 1: {
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                // Here flags, not index, carries the changed mask, because this constructor stores
                // the fields differently.
                int changed = A0.c_2.C(this.flags | 1);
                CardContentViewKt.CardActionButtons(this.index, (Im.k_2) this.source, (M0.r_2) this.target, composer, changed);
                return tm.A_2.a;
            }
            case 2: {
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                // Fixed masks such as 49 are used where the original call site passed constant
                // changed bits instead of a captured mask.
                int changed = A0.c_2.C(49);
                InfoSheetKt.InfoSheet(this.index, (I0.d_2) this.source, this.flags, (Im.a_2) this.target, composer, changed);
                return tm.A_2.a;
            }
            case 3: {
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                int changed = A0.c_2.C(1);
                CardScreens.TopAppBar((String) this.source, this.index, (Im.k_2) this.target, composer, changed, this.flags);
                return tm.A_2.a;
            }
            case 4: {
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                int changed = A0.c_2.C(this.index | 1);
                ActionRow.render((M0.r_2) this.target, (Im.a_2) this.source, composer, changed, this.flags);
                return tm.A_2.a;
            }
            // Kind 0 and the default both come from the generic constructor; any kind other than 0
            // to 4 is treated as a PendingOffer card.
            default: {
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                int changed = A0.c_2.C(this.index | 1);
                PendingOfferCard.pendingOfferCard((PendingOffer) this.source, (M0.r_2) this.target, composer, changed, this.flags);
                return tm.A_2.a;
            }
        }
    }
}
