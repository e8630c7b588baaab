/*
 * Suspend block, run in a coroutine scope, that schedules the stored callback on the main thread
 * and completes at once. create copies the callback into a fresh instance, invoke builds one and
 * runs invokeSuspend with Unit, and invokeSuspend never suspends.
 */
package app.map3;

import android.os.Handler;
import android.os.Looper;

import base.Unit;

import coroutine.Continuation;

import function.Function0;
import function.Function2;

import intrinsics.CoroutineSingletons;

import result.ResultChecks;

import scope.CoroutineScope;

import suspending.SuspendLambda;

import tasks.ActionRunnable;

public final class MainHandlerContinuation extends SuspendLambda implements Function2 {
    public final Function0 $callback;

    public MainHandlerContinuation(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$callback = function0;
    }

    @Override // suspending.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainHandlerContinuation(this.$callback, continuation);
    }

    @Override // function.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MainHandlerContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // suspending.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        // Posting to a Handler on the main Looper defers the work to the main thread's queue, so
        // the block returns Unit without waiting for the posted runnable, whichever thread invoked
        // it.
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(2, this.$callback));
        return Unit.INSTANCE;
    }
}
