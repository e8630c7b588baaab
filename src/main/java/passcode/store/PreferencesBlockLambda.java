/*
 * Suspend lambda that adapts an ordinary one-argument block to a two-argument suspend form. invoke
 * passes the preferences value to create, which stores it on a new instance. invokeSuspend then
 * applies block to that value and returns block's result unchanged.
 */
package passcode.store;

import functions.Function1;
import functions.Function2;

import com.alleria.models.api.valvirix.ValviRixPreferences;

import app.statements.ui.ResultChecks;

import kotlin.Unit;

import internal.SuspendLambda;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

public final class PreferencesBlockLambda extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended =
        CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure($result);
        ValviRixPreferences it = (ValviRixPreferences) this.value;
        return this.block.invoke(it);
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        PreferencesBlockLambda lambda = new PreferencesBlockLambda(this.block, $completion);
        // invokeSuspend reads the preferences from this field, so create must set it before the
        // lambda runs.
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object p2) {
        // A first argument that is neither a ValviRixPreferences nor null makes this cast throw
        // ClassCastException.
        return ((PreferencesBlockLambda) create((ValviRixPreferences) value, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Applied once per invocation, and whatever it returns becomes the lambda's result.
     */
    public final Function1 block;

    public Object value;

    public PreferencesBlockLambda(Function1 block, Continuation completion) {
        super(2, completion);
        this.block = block;
    }
}
