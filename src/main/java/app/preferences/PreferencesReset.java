/*
 * Suspend lambda that maps any UserPreferences to a new default instance, carrying over only
 * deviceId. invoke creates a bound copy and runs its body at once without suspending, so it
 * returns the new object directly.
 */
package app.preferences;

import com.alleria.models.api.user.UserPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that replaces the received preferences with default ones,
 * keeping only their {@code deviceId}.
 */
public final class PreferencesReset extends SuspendLambda implements Function2 {

    public Object preferences;

    /**
     * The arity is passed in by the caller, while create always builds copies with arity 2.
     */
    public PreferencesReset(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object preferences, Continuation continuation) {
        PreferencesReset it = new PreferencesReset(2, continuation);
        it.preferences = preferences;
        return it;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        PreferencesReset it = (PreferencesReset) create((UserPreferences) object, (Continuation) object2);
        return it.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(object);

        // If the preferences are null, the deviceId read below throws NullPointerException.
        UserPreferences preferences = (UserPreferences) this.preferences;

        // Every other argument is null or false, so the result depends on the received object only
        // through deviceId.
        UserPreferences userPreferences = new UserPreferences(null, null, null, null, null, false, null, null, null, null, preferences.deviceId, 1023, null);

        return userPreferences;
    }
}
