/*
 * Maps an integer code to one of thirty parameterless static functions spread over
 * Braze.Companion, BrazeActivityLifecycleCallbackListener and BrazeUser, and runs the chosen one
 * each time invoke() is called. The selector is the only state, so the object can be built once
 * and invoked again for the same function.
 */
package app.braze.calls;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.BrazeUser;

import functions.Function0;

public final class BrazeUserQuery implements Function0 {
    /**
     * Final and read on every invoke(), so a given instance always runs the same branch.
     */
    public final int selector;

    public BrazeUserQuery(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Codes 0 to 12 reach Braze.Companion, 13 to 16 reach the lifecycle listener class and 17
        // to 28 reach BrazeUser. Any code outside 0 to 28, negative or larger, falls through to
        // BrazeUser.a, so renumbering a case silently changes what existing codes run.
        switch (selector) {
            case 0:
                return Braze.Companion.g();
            case 1:
                return Braze.Companion.c();
            case 2:
                return Braze.Companion.a();
            case 3:
                return Braze.Companion.f();
            case 4:
                return Braze.Companion.m();
            case 5:
                return Braze.Companion.k();
            case 6:
                return Braze.Companion.h();
            case 7:
                return Braze.Companion.o();
            case 8:
                return Braze.Companion.j();
            case 9:
                return Braze.Companion.n();
            case 10:
                return Braze.Companion.q();
            case 11:
                return Braze.Companion.i();
            case 12:
                return Braze.Companion.l();
            case 13:
                return BrazeActivityLifecycleCallbackListener.g();
            case 14:
                return BrazeActivityLifecycleCallbackListener.b();
            case 15:
                return BrazeActivityLifecycleCallbackListener.i();
            case 16:
                return ((BrazeActivityLifecycleCallbackListener.Companion) null).a();
            case 17:
                return BrazeUser.t();
            case 18:
                return BrazeUser.V();
            case 19:
                return BrazeUser.M();
            case 20:
                return BrazeUser.g();
            case 21:
                return BrazeUser.o();
            case 22:
                return BrazeUser.p();
            case 23:
                return BrazeUser.I();
            case 24:
                return BrazeUser.m();
            case 25:
                return BrazeUser.e();
            case 26:
                return BrazeUser.u();
            case 27:
                return BrazeUser.O();
            case 28:
                return BrazeUser.U();
        }
        return BrazeUser.a();
    }
}
