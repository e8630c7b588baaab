/*
 * Wraps a plain one-argument callback as a two-argument suspend lambda that takes UserPreferences
 * and a continuation. invoke builds a fresh copy bound to the given preferences and continuation,
 * then runs its body at once with Unit. The body never suspends, so the caller receives the
 * callback's result directly.
 */
package app.preferences;

import com.alleria.models.api.user.UserPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that passes the received preferences to a callback and returns its result.
 */
public final class PreferencesCallback extends SuspendLambda implements Function2 {

    public final Function1 callback;
    public Object preferences;

    public PreferencesCallback(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        // Copies the callback into a new instance instead of changing this one, so repeated
        // invocations never share a preferences value.
        PreferencesCallback preferencesInterceptor = new PreferencesCallback(callback,continuation);
        preferencesInterceptor.preferences = preferences;
        return preferencesInterceptor;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not UserPreferences makes this cast throw ClassCastException.
        PreferencesCallback preferencesInterceptor = (PreferencesCallback) this.create((UserPreferences) object, (Continuation) object2);
        return preferencesInterceptor.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resume value is a failure. The Unit passed by invoke goes through
        // unchanged.
        ResultKt.throwOnFailure(object);

        UserPreferences userPreferences1 = (UserPreferences) preferences;

        return callback.invoke(userPreferences1);
    }
}
