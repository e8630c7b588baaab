/*
 * Selects one of thirty parameterless static functions on Braze and Braze.Companion by an integer
 * code and runs it only when invoke() is called. The selector is the only state held, so one
 * instance can be invoked repeatedly, and each call reruns the same function and returns its new
 * result.
 */
package app.braze.calls;

import com.braze.Braze;

import functions.Function0;

public final class BrazeStateQuery implements Function0 {
    /**
     * Fixed at construction. Values 0 to 28 map to their own cases, and every other value,
     * negatives included, reaches Braze.Companion.e.
     */
    public final int selector;

    public BrazeStateQuery(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Codes are matched by value alone, so renumbering a case changes which function any code
        // already in use runs. Case 28 and the default reach Braze.Companion rather than Braze.
        switch (selector) {
            case 0:
                return Braze.x();
            case 1:
                return Braze.l1();
            case 2:
                return Braze.A();
            case 3:
                return Braze.O0();
            case 4:
                return Braze.g1();
            case 5:
                return Braze.a1();
            case 6:
                return Braze.p1();
            case 7:
                return Braze.u();
            case 8:
                return Braze.k1();
            case 9:
                return Braze.T0();
            case 10:
                return Braze.t();
            case 11:
                return Braze.T();
            case 12:
                return Braze.p0();
            case 13:
                return Braze.f0();
            case 14:
                return Braze.d1();
            case 15:
                return Braze.v();
            case 16:
                return Braze.g();
            case 17:
                return Braze.i1();
            case 18:
                return Braze.U0();
            case 19:
                return Braze.G0();
            case 20:
                return Braze.e0();
            case 21:
                return Braze.E0();
            case 22:
                return Braze.j1();
            case 23:
                return Braze.r1();
            case 24:
                return Braze.E();
            case 25:
                return Braze.e1();
            case 26:
                return Braze.d0();
            case 27:
                return Braze.s0();
            case 28:
                return Braze.Companion.d();
        }
        return Braze.Companion.e();
    }
}
