package app.ui.compose;

import app.wallet.cardactivation.CardActivationKind;
import app.ui5.ComposeScreens;
import app.ui5.PromptScreens;
import app.ui5.TitledSheets;
import app.maps.ui.MapUiUtils;

/**
 * Restart lambda for four composables; the slots first to fifth hold different types per kind, so
 * constructor and invoke branch must stay aligned.
 */
public final class TaskLambda implements Im.n_2 {
    public final int kind;
    public final Object second;
    public final Object fifth;
    public final Object fourth;
    public final int flags;
    public final Object third;
    public final Object first;

    public TaskLambda(String str, Im.a_2 function0, M0.r_2 modifier, String str2, I0.d_2 composableLambda, int i, int flags) {
        this.kind = 2;
        this.third = str;
        this.first = function0;
        this.fourth = modifier;
        this.fifth = str2;
        this.second = composableLambda;
        this.flags = flags;
    }

    public TaskLambda(String str, String str2, int flags, CardActivationKind cardActivationKind, CardActivationKind cardActivationKind2, Im.k_2 function1, int i) {
        this.kind = 3;
        this.first = str;
        this.second = str2;
        this.flags = flags;
        this.third = cardActivationKind;
        this.fifth = cardActivationKind2;
        this.fourth = function1;
    }

    public TaskLambda(String str, M0.r_2 modifier, String str2, String str3, Im.a_2 function0, int flags) {
        this.kind = 1;
        this.second = str;
        this.fourth = modifier;
        this.third = str2;
        this.fifth = str3;
        this.first = function0;
        this.flags = flags;
    }

    public TaskLambda(Im.a_2 function0, I0.d_2 composableLambda, I0.d_2 composableLambda2, M0.r_2 modifier, I0.d_2 composableLambda3, int flags) {
        this.kind = 0;
        this.first = function0;
        this.second = composableLambda;
        this.third = composableLambda2;
        this.fourth = modifier;
        this.fifth = composableLambda3;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                int changed = A0.c_2.C(this.flags | 1);
                MapUiUtils.showSwipeUpSheet((Im.a_2) this.first, (I0.d_2) this.second, (I0.d_2) this.third, (M0.r_2) this.fourth, (I0.d_2) this.fifth, composer, changed);
                return tm.A_2.a;
            }
            case 1: {
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                int changed = A0.c_2.C(this.flags | 1);
                ComposeScreens.showTitleBar((String) this.second, (M0.r_2) this.fourth, (String) this.third, (String) this.fifth, (Im.a_2) this.first, composer, changed);
                return tm.A_2.a;
            }
            case 2: {
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                // Kinds 2 and 3 pass fixed changed masks and, for kind 2, flags as the defaults
                // mask.
                int changed = A0.c_2.C(24577);
                TitledSheets.titledSheetWithSubtitle((String) this.third, (Im.a_2) this.first, (M0.r_2) this.fourth, (String) this.fifth, (I0.d_2) this.second, composer, changed, this.flags);
                return tm.A_2.a;
            }
            default: {
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                int changed = A0.c_2.C(199681);
                PromptScreens.PromptContent((String) this.first, (String) this.second, this.flags, (CardActivationKind) this.third, (CardActivationKind) this.fifth, (Im.k_2) this.fourth, composer, changed);
                return tm.A_2.a;
            }
        }
    }
}
