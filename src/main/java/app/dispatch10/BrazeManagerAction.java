/*
 * Deferred no-argument call into Braze manager classes. Kind picks one of 30 static methods, which
 * runs only when invoke is called, and its return value is handed back unchanged. The instance
 * holds no state besides kind, so each instance always makes the same call.
 */
package app.dispatch10;

import com.braze.managers.b0_2;
import com.braze.managers.l0_2;
import functions.Function0;

public final class BrazeManagerAction implements Function0 {
    public final int kind;

    /**
     * Kind is not range-checked: any value outside 0 to 28, negative values included, reaches the
     * default branch and calls m.a().
     */
    public BrazeManagerAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return b0_2.f();
            case 1:
                return b0_2.g();
            case 2:
                return b0_2.h();
            case 3:
                return b0_2.i();
            case 4:
                return b0_2.d();
            case 5:
                return b0_2.e();
            case 6:
                return b0_2.b();
            case 7:
                return b0_2.j();
            case 8:
                return b0_2.k();
            case 9:
                // Kinds 9, 10 and 12 pass a literal null argument, not a stored value.
                return com.braze.managers.f_2.b(null);
            case 10:
                return com.braze.managers.g_2.c(null);
            case 11:
                return com.braze.managers.h_2.d();
            case 12:
                return com.braze.managers.h_2.b((com.braze.managers.d_2) null);
            case 13:
                return com.braze.managers.h_2.b();
            case 14:
                return com.braze.managers.h_2.c();
            case 15:
                return com.braze.managers.h_2.l();
            case 16:
                return com.braze.managers.h_2.k();
            case 17:
                return com.braze.managers.h_2.h();
            case 18:
                return com.braze.managers.h_2.i();
            case 19:
                return com.braze.managers.h_2.g();
            case 20:
                return com.braze.managers.h_2.f();
            case 21:
                return com.braze.managers.i_2.b();
            case 22:
                return com.braze.managers.i_2.a();
            case 23:
                return com.braze.managers.k_2.c();
            case 24:
                return l0_2.a();
            case 25:
                // Kinds 25 to 28 and the default all call methods on m.
                return com.braze.managers.m.t();
            case 26:
                return com.braze.managers.m.b();
            case 27:
                return com.braze.managers.m.y();
            case 28:
                return com.braze.managers.m.c();
            default:
                return com.braze.managers.m.a();
        }
    }
}
