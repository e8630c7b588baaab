/*
 * Runs one of thirty parameterless static Braze functions, chosen by an integer code, when
 * invoke() is called, and returns its result as an Object. Only the selector is stored, so
 * repeated calls on one instance repeat the same lookup and rerun the same function.
 */
package app.braze.calls;

import android.os.Build;

import com.braze.Braze;

import functions.Function0;

public final class BrazeValueQuery implements Function0 {
    public final int selector;

    public BrazeValueQuery(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 28 each have their own case, and every other value reaches Braze.c0. Unlike
        // the sibling query classes, every branch here calls Braze itself and none calls its
        // Companion, so new Companion functions belong elsewhere.
        switch (selector) {
            case 0:
                return Braze.v1();
            case 1:
                return Braze.a0();
            case 2:
                return Braze.X0();
            case 3:
                return Braze.j0();
            case 4:
                return Braze.y1();
            case 5:
                return Braze.u0();
            case 6:
                return Braze.a();
            case 7:
                return Braze.G();
            case 8:
                return Braze.r();
            case 9:
                return Braze.V0();
            case 10:
                return Braze.p();
            case 11:
                return Braze.f();
            case 12:
                return Braze.t1();
            case 13:
                return Braze.s();
            case 14:
                return Braze.Z0();
            case 15:
                return Braze.J0();
            case 16: {
                final String model = Build.MODEL;
                return Braze.n();
            }
            case 17:
                return Braze.Y0();
            case 18:
                return Braze.D0();
            case 19:
                return Braze.H();
            case 20:
                return Braze.b1();
            case 21:
                return Braze.q1();
            case 22:
                return Braze.M0();
            case 23:
                return Braze.c();
            case 24:
                return Braze.X();
            case 25:
                return Braze.P();
            case 26:
                return Braze.z();
            case 27:
                return Braze.B1();
            case 28:
                return Braze.y0();
        }
        return Braze.c0();
    }
}
