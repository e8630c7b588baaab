package app.ui.compose;

import android.content.Context;

import keyboard.KeyboardUtils;

/**
 * Coroutine body with no suspension point: it fires the keyboard trigger once and completes.
 */
public final class FlushSuspend extends zm.i_2 implements Im.n_2 {
    public final Context context;
    public final long delayMillis;

    public FlushSuspend(Context context, long delayMillis, xm.c_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.delayMillis = delayMillis;
    }

    @Override
    public final xm.c_2 create(Object obj, xm.c_2 continuation) {
        // A new instance per start keeps each run's continuation separate.
        return new FlushSuspend(this.context, this.delayMillis, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((FlushSuspend) create((eo.w_2) scope, (xm.c_2) obj)).invokeSuspend(tm.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ym.a_2 suspended = ym.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure before any side effect runs.
        app.statements.ui.L3_2.c(obj);
        KeyboardUtils.trigger(this.delayMillis, this.context);
        return tm.A_2.a;
    }
}
