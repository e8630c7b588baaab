/*
 * Turns each ValsaVexPreferences value into a call on EmployerSelectionReducer. invoke gets a new
 * lambda from create, which copies the reducer reference and stores the preferences, then runs
 * invokeSuspend on that copy at once with Unit.
 */
package app.ebt.preferences;

import app.statements.ui.ResultChecks;

import com.alleria.models.api.valsavex.ValsaVexPreferences;
import com.alleria.wallet.directdeposit.impl.employerselection.EmployerSelectionReducer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda taking ValsaVexPreferences and forwarding it to the reducer; each call builds a
 * fresh instance through create so captured preferences never leak between invocations.
 */
public final class ValsaVexPreferencesLambda extends SuspendLambda implements Function2 {
    public Object preferences;
    public final EmployerSelectionReducer delegate;

    public ValsaVexPreferencesLambda(EmployerSelectionReducer employerSelectionReducer, Continuation continuation) {
        super(2, continuation);
        this.delegate = employerSelectionReducer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ValsaVexPreferencesLambda valsaVexPreferencesLambda = new ValsaVexPreferencesLambda(this.delegate, continuation);
        valsaVexPreferencesLambda.preferences = obj;
        return valsaVexPreferencesLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a ValsaVexPreferences fails the cast before create runs.
        return ((ValsaVexPreferencesLambda) create((ValsaVexPreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through ResultChecks.throwOnFailure before the preferences are
        // read.
        ResultChecks.throwOnFailure(obj);
        ValsaVexPreferences valsaVexPreferences = (ValsaVexPreferences) this.preferences;
        // The reducer is called without a continuation, so its return value goes straight back as
        // this lambda's result.
        return this.delegate.invoke(valsaVexPreferences);
    }
}
