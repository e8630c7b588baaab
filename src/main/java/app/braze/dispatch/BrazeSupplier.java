/*
 * Defers a no-argument call chosen by a number fixed at construction. invoke switches on
 * supplierType and returns the called method's result, a shared singleton, or a Unit value. Cases
 * 0 to 28 each map to one target, and every other value, such as 29 or -1, runs the default
 * branch. The numbering is therefore the whole contract between whoever builds these objects and
 * the call that finally runs.
 */
package app.braze.dispatch;

import com.braze.support.c_2;
import com.braze.support.j_2;
import com.braze.support.k_2;
import com.braze.support.n_2;
import com.braze.support.s_2;
import com.braze.triggers.config.b_2;

import constants.StaticValue;

import functions.Function0;

import shared.SharedInstance;

import core.Unit;

public final class BrazeSupplier implements Function0 {
    public final int supplierType;

    public BrazeSupplier(int supplierType) {
        this.supplierType = supplierType;
    }

    @Override
    public final Object invoke() {
        // Used only by cases 10 and 11, which have no result of their own to return.
        Unit unit = Unit.INSTANCE;
        switch (this.supplierType) {
            case 0:
                return c_2.a();
            case 1:
                return com.braze.support.d_2.d();
            case 2:
                return com.braze.support.d_2.c();
            case 3:
                return com.braze.support.d_2.b();
            case 4:
                return com.braze.support.d_2.a();
            case 5:
                return j_2.a();
            case 6:
                return k_2.c();
            case 7:
                return k_2.b();
            case 8:
                return n_2.a();
            case 9:
                return s_2.a();
            case 10:
                // only reads the field, which initializes its class
                int value10 = StaticValue.VALUE;
                return unit;
            case 11:
                // Same as case 10: the value read is unused and Unit is returned.
                int value11 = StaticValue.VALUE;
                return unit;
            case 12:
                // Several targets share the simple name c_2 in different packages. Only the
                // support one is imported, so the rest are written fully qualified; importing
                // another would clash with it.
                return com.braze.triggers.actions.c_2.b();
            case 13:
                return com.braze.triggers.actions.c_2.c();
            case 14:
                return com.braze.triggers.actions.c_2.d();
            case 15:
                return com.braze.triggers.actions.f_2.b();
            case 16:
                return b_2.b();
            case 17:
                return com.braze.triggers.config.c_2.b();
            case 18:
                // Returns the singleton field itself rather than the result of a call.
                return SharedInstance.INSTANCE;
            case 19:
                return com.braze.triggers.managers.a_2.a();
            case 20:
                return com.braze.triggers.managers.c_2.a();
            case 21:
                return com.braze.triggers.managers.f_2.m();
            case 22:
                return com.braze.triggers.managers.f_2.d();
            case 23:
                return com.braze.triggers.managers.f_2.c();
            case 24:
                return com.braze.triggers.managers.f_2.e();
            case 25:
                return com.braze.triggers.managers.f_2.f();
            case 26:
                return com.braze.triggers.managers.f_2.i();
            case 27:
                return com.braze.triggers.managers.f_2.j();
            case 28:
                return com.braze.triggers.managers.f_2.h();
            default:
                return com.braze.triggers.managers.f_2.l();
        }
    }
}
