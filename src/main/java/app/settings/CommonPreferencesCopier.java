/*
 * A two-argument suspend lambda that turns a CommonPreferences into a new one. The new value keeps
 * only the input's shown scheduled and shown active maintenance ids. It finishes in one step
 * without suspending.
 */
package app.settings;

import kotlin.jvm.functions.Function2;

import com.alleria.models.api.common.CommonPreferences;

import app.statements.ui.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import continuations.SuspendLambda2;

public final class CommonPreferencesCopier extends SuspendLambda2 implements Function2 {
    public Object commonPreferences;

    public CommonPreferencesCopier(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches invoke's pair of preferences and continuation. Each call gets a fresh
        // copier, so the captured preferences are never shared between calls.
        CommonPreferencesCopier copier = new CommonPreferencesCopier(2, continuation);
        copier.commonPreferences = obj;
        return copier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // invoke builds a fresh instance and starts it at once with Unit as the resume value,
        // which returns the new preferences directly.
        return ((CommonPreferencesCopier) create((CommonPreferences) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons invoked = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here before the captured
        // preferences are read.
        ResultKt.throwOnFailure(obj);
        CommonPreferences copy = (CommonPreferences) commonPreferences;
        // Keeps only the shown maintenance ids; mask 7 defaults the first three properties.
        return new CommonPreferences(null, null, false, copy.shownScheduledMaintenanceIds, copy.shownActiveMaintenanceIds, 7, null);
    }
}
