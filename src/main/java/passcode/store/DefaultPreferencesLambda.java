/*
 * Two-argument suspend lambda that ignores its input and returns a newly built
 * ValviRixPreferences. invoke builds a fresh instance through create and runs invokeSuspend
 * straight away with Unit, and nothing in the body suspends.
 */
package passcode.store;

import functions.Function2;

import com.alleria.models.api.valvirix.ValviRixPreferences;

import app.statements.ui.ResultChecks;

import kotlin.Unit;

import internal.SuspendLambda;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

public final class DefaultPreferencesLambda extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure($result);
        return new ValviRixPreferences(null, false, 3, null);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The incoming value is dropped because the result never depends on it. Arity 2 matches
        // Function2.
        return new DefaultPreferencesLambda(2, $completion);
    }

    @Override
    public final Object invoke(Object value, Object p2) {
        // The first argument must be a ValviRixPreferences or null, or the cast throws
        // ClassCastException.
        return ((DefaultPreferencesLambda) create((ValviRixPreferences) value, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public DefaultPreferencesLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
