/*
 * Two-argument Kotlin suspend lambda that ignores its input and returns a new
 * NotificationsPreferences built with false, 1 and null. invoke builds a fresh instance through
 * create and runs invokeSuspend with Unit, which completes without suspending.
 */
package app.notifications2;

import kotlin.jvm.functions.Function2;

import com.alleria.models.api.notifications.NotificationsPreferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DefaultPreferencesSuspendLambda extends SuspendLambda implements Function2 {
    public DefaultPreferencesSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming value is not stored, and the new instance takes arity 2.
        return new DefaultPreferencesSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The cast makes non-NotificationsPreferences input throw ClassCastException.
        return ((DefaultPreferencesSuspendLambda) create((NotificationsPreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the resumed value is a failed Result. Otherwise the fixed
        // preferences are returned directly.
        ResultKt.throwOnFailure(obj);
        return new NotificationsPreferences(false, 1, null);
    }
}
