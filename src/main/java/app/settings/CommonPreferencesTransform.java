/*
 * Wraps a plain function from CommonPreferences to a result as a two-argument suspend lambda. Each
 * invoke binds a new input and applies the function in one step, returning whatever the function
 * returns.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.alleria.models.api.common.CommonPreferences;

import app.statements.ui.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import continuations.SuspendLambda2;

public final class CommonPreferencesTransform extends SuspendLambda2 implements Function2 {
    public Object commonPreferences;
    /**
     * This function is shared by every instance that create makes, while each instance holds its
     * own commonPreferences.
     */
    public final Function1 transform;

    public CommonPreferencesTransform(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.transform = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same transform but binds the new input, so concurrent calls do not
        // overwrite each other's preferences.
        CommonPreferencesTransform transform = new CommonPreferencesTransform(this.transform, continuation);
        transform.commonPreferences = obj;
        return transform;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A non-CommonPreferences first argument fails this cast before the transform runs.
        return ((CommonPreferencesTransform) create((CommonPreferences) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons invoked = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Any exception from the transform propagates out of invokeSuspend unchanged.
        return transform.invoke((CommonPreferences) commonPreferences);
    }
}
