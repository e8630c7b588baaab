/*
 * Adapts three composables to the Function2 (Composer, Integer) shape, choosing by kind: IntroItem
 * for 0, NumpadKey for 1 and SettingsRow for any other value. The slot first holds a Function0 for
 * kinds 0 and 1 and an M0.r_2 otherwise. count and second are ints passed straight through.
 */
package app.intro.compose;

import app.statements.ui.IntroScreen;
import app.ui5.NumpadKt;
import app.ui5.SettingsComponents;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BenefitsComposeWrapper implements Function2 {

    public final Object first;
    public final int count;
    public final int second;

    public BenefitsComposeWrapper(Object first, int count, int second,
                                  int kind) {
        this.kind = kind;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    /**
     * Always builds kind 1, so the object is only usable with NumpadKey.
     */
    public BenefitsComposeWrapper(int count, int second, Function0 first, int i) {
        this.kind = 1;
        this.count = count;
        this.second = second;
        this.first = first;
    }


    public final int kind;

    @Override
    public final Object invoke(Object obj, Object changed) {

        int kind = this.kind;
        Composer composer = (Composer) obj;

        Integer changed2 = (Integer) changed;
        switch (kind) {
            case 0:
                changed2.intValue();
                // second is OR-ed with 1 before A0.c_2.C, so a second of 4 becomes 5 while 5 stays
                // 5. The default branch does the same.
                int b = A0.c_2.C(this.second | 1);
                IntroScreen.IntroItem(this.count, b, composer, (Function0) this.first);
                break;
            case 1:
                // getClass() throws NullPointerException when changed is null. This case passes
                // the constant 7 to A0.c_2.C instead of second | 1.
                changed2.getClass();
                int b2 = A0.c_2.C(7);
                int i = this.second;
                Function0 function0 = (Function0) this.first;
                // count and second are the first two arguments, followed by the callback.
                NumpadKt.NumpadKey(this.count, i, function0, composer, b2);
                break;
            default:
                changed2.intValue();
                int b1 = A0.c_2.C(this.second | 1);
                M0.r_2 mod = (M0.r_2) this.first;
                SettingsComponents.SettingsRow(this.count, b1, composer, mod);
                break;

        }
        return Unit.INSTANCE;
    }


}
