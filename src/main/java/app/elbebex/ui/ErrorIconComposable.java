/*
 * Stateless singleton composable. Unless the flag word makes it skip, it passes the result of
 * nh.u_2.m for resource 2131230940, two nulls and T0.r_2.h to i0_2.a, then returns Unit.
 */
package app.elbebex.ui;

import w0.i0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorIconComposable implements Function2 {
    public static final ErrorIconComposable INSTANCE = new ErrorIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.m composeContext = (A0.m) obj;
        A0.t_2 composer;
        if ((((Number) obj2).intValue() & 3) == 2 && (composer = (A0.t_2) composeContext).y()) {
            composer.O();
        } else {
            i0_2.a(nh.u_2.m(2131230940, 0, composeContext), null, null, T0.r_2.h, composeContext, 3120, 4);
        }
        return Unit.INSTANCE;
    }
}
