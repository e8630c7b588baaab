package app.ui.compose;

import app.ui5.RewardsOffersKt;
import screens.CardScreens;

/**
 * Restart lambda for two text composables; any kind other than 0 renders LabeledText.
 */
public final class ActionLambda implements Im.n_2 {
    public final int kind;
    public final String name;
    public final M0.o_2 measure;

    public ActionLambda(String name, M0.o_2 measure, int i, int kind) {
        this.kind = kind;
        this.name = name;
        this.measure = measure;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                int changed = A0.c_2.C(1);
                CardScreens.BodyText(this.name, this.measure, composer, changed);
                return tm.A_2.a;
            }
            default: {
                A0.m composer = (A0.m) obj;
                ((Integer) obj2).intValue();
                int changed = A0.c_2.C(1);
                RewardsOffersKt.LabeledText(this.name, this.measure, composer, changed);
                return tm.A_2.a;
            }
        }
    }
}
