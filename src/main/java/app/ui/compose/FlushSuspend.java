/*
 * Coroutine body that calls KeyboardUtils.trigger once with the captured delay and context, then
 * completes with Unit without suspending. invoke copies it through create with the caller's
 * continuation and runs the copy's invokeSuspend, so the captured values are reused on each
 * launch.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import keyboard.KeyboardUtils;

public final class FlushSuspend extends SuspendLambda implements Function2 {
    public final Context context;
    public final long delayMillis;

    public FlushSuspend(Context context, long delayMillis, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlushSuspend(this.context, this.delayMillis, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((FlushSuspend) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so trigger is skipped in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        KeyboardUtils.trigger(this.delayMillis, this.context);
        return Unit.INSTANCE;
    }
}
