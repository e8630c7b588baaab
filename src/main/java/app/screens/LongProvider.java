/*
 * Supplies a fixed millisecond duration through LongSupplier. Both branches of get return the same
 * captured keyboardOpenTransitionTimeMillis, so kind never changes the result.
 */
package app.screens;

import graphics.LongSupplier;

public final class LongProvider implements LongSupplier {
    public final int kind;
    public final long keyboardOpenTransitionTimeMillis;

    public LongProvider(long keyboardOpenTransitionTimeMillis, int kind) {
        this.kind = kind;
        this.keyboardOpenTransitionTimeMillis = keyboardOpenTransitionTimeMillis;
    }

    @Override
    public final long get() {
        switch (kind) {
            case 0:
                return this.keyboardOpenTransitionTimeMillis;
            default:
                return this.keyboardOpenTransitionTimeMillis;
        }
    }
}
