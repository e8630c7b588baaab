/*
 * Coroutine body that runs straight through with no suspension point. create copies the
 * coordinator and activity into a fresh instance for each start, and invoke builds one and runs it
 * at once.
 */
package app.home.startup;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.statements.ui.L3_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Passes the activity to the coordinator's unaccepted-terms handler.
public final class ActivityDismissCoroutine extends SuspendLambda implements Function2 {
    public final AppLifecycleCallbacks coordinator;
    public final Activity activity;

    public ActivityDismissCoroutine(AppLifecycleCallbacks coordinator, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.coordinator = coordinator;
        this.activity = activity;
    }

    /**
     * Each start gets its own instance with the same coordinator and activity; the scope argument
     * is not kept.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ActivityDismissCoroutine(this.coordinator, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fresh instance runs with Unit as its resumed value, and invoke returns Unit whatever
        // invokeSuspend returns.
        ActivityDismissCoroutine activityDismissCoroutine = (ActivityDismissCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        activityDismissCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value goes through L3_2.c before the handler is called.
        L3_2.c(obj);
        coordinator.handleUnacceptedTerms.handle(this.activity);
        return Unit.INSTANCE;
    }
}
