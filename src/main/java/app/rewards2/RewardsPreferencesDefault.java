/*
 * Suspend lambda taking two arguments that produces a new RewardsPreferences and ignores the
 * preferences it receives, since create drops its first argument.
 */
package app.rewards2;

import com.alleria.models.api.rewards.RewardsPreferences;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class RewardsPreferencesDefault extends SuspendLambda implements Function2 {
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new RewardsPreferencesDefault(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs its body at once with Unit, so
        // nothing carries over between calls; a non-RewardsPreferences first argument fails the
        // cast.
        return ((RewardsPreferencesDefault) create((RewardsPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it resumes with holds a failure.
        ResultKt.throwOnFailure(obj);
        return new RewardsPreferences(null, 1, null);
    }

    public RewardsPreferencesDefault(int i, Continuation continuation) {
        super(i, continuation);
    }
}
