/*
 * Deferred no-argument call into Braze manager classes with no captured values. Kind alone selects
 * one of 30 static methods, and invoke returns whatever that method returns. Kinds 0 to 17 target
 * m, 18 and 19 target n_2, 20 and 21 target n0_2, kinds 22 to 24 target o_2, p_2 and q_2 once
 * each, and r_2 handles 25 onward.
 */
package app.dispatch10;

import com.braze.managers.n0_2;
import functions.Function0;

public final class ManagerAction implements Function0 {
    public final int kind;

    /**
     * Kind is never checked: 29 and above, or any negative value, fall to the default call
     * r_2.e().
     */
    public ManagerAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.managers.m.p();
            case 1:
                return com.braze.managers.m.q();
            case 2:
                return com.braze.managers.m.g();
            case 3:
                return com.braze.managers.m.r();
            case 4:
                return com.braze.managers.m.n();
            case 5:
                return com.braze.managers.m.h();
            case 6:
                return com.braze.managers.m.i();
            case 7:
                return com.braze.managers.m.e();
            case 8:
                // The case numbers do not follow the method names. A new kind therefore needs a
                // new case number at the end; renumbering existing cases would send current
                // callers to a different target.
                return com.braze.managers.m.E();
            case 9:
                return com.braze.managers.m.A();
            case 10:
                return com.braze.managers.m.D();
            case 11:
                return com.braze.managers.m.x();
            case 12:
                return com.braze.managers.m.j();
            case 13:
                return com.braze.managers.m.v();
            case 14:
                return com.braze.managers.m.k();
            case 15:
                return com.braze.managers.m.l();
            case 16:
                return com.braze.managers.m.m();
            case 17:
                return com.braze.managers.m.s();
            case 18:
                return com.braze.managers.n_2.c();
            case 19:
                return com.braze.managers.n_2.d();
            case 20:
                return n0_2.a();
            case 21:
                return n0_2.b();
            case 22:
                return com.braze.managers.o_2.a();
            case 23:
                return com.braze.managers.p_2.a();
            case 24:
                return com.braze.managers.q_2.a();
            case 25:
                return com.braze.managers.r_2.m();
            case 26:
                return com.braze.managers.r_2.j();
            case 27:
                return com.braze.managers.r_2.b();
            case 28:
                return com.braze.managers.r_2.c();
            default:
                return com.braze.managers.r_2.e();
        }
    }
}
