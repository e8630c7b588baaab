/*
 * No-argument function whose result depends on kind: kind 0 returns the absolute value, and any
 * other kind returns the value divided by 100.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;

public final class AbsOrDivideAction implements Function0 {
    public final int kind;
    public final float value;

    public AbsOrDivideAction(int i, float f) {
        this.kind = i;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                float f = Math.abs(this.value);
                return Float.valueOf(f);
            default:
                // Float division by the int 100, e.g. -250f gives -2.5f here but 250f under kind
                // 0.
                float f2 = this.value / 100;
                return Float.valueOf(f2);
        }
    }
}
