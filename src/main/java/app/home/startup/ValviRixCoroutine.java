/*
 * Coroutine body that runs straight through once started. It asks the coordinator's
 * valviRixNavigator to start on the stored activity with a new ValviRixCoordinatorInput(24) and a
 * null third argument, then returns Unit.
 */
package app.home.startup;

import android.app.Activity;

import com.alleria.valvirix.api.ValviRixCoordinatorInput;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.statements.ui.L3_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Starts the passcode / biometrics flow on the given activity.
public final class ValviRixCoroutine extends SuspendLambda implements Function2 {
    public final AppLifecycleCallbacks coordinator;
    public final Activity activity;

    public ValviRixCoroutine(AppLifecycleCallbacks coordinator, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.coordinator = coordinator;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ValviRixCoroutine(this.coordinator, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates that instance and runs invokeSuspend right away with Unit, returning Unit
        // no matter what invokeSuspend returns.
        ValviRixCoroutine valviRixCoroutine = (ValviRixCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        valviRixCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value is passed to L3_2.c before the navigator is started.
        L3_2.c(obj);
        AppLifecycleCallbacks appLifecycleCallbacks = this.coordinator;
        appLifecycleCallbacks.valviRixNavigator.start(this.activity, new ValviRixCoordinatorInput(24), null);
        return Unit.INSTANCE;
    }
}
