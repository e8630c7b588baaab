/*
 * Runs the activity's view model load and marks the first load as done. invoke builds a fresh
 * instance with create and runs invokeSuspend. That body rethrows a failed result and reads
 * isFirstLoad. When the read is true it writes FALSE under first_load_key in the saved state
 * handle, then calls load with the value it read. The body has no suspension point and returns
 * Unit.
 */
package app.mvi;

import app.navigation.sheet.ScreenContract;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class FirstLoadSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseActivity presenter;

    public FirstLoadSuspendLambda(BaseActivity baseActivity, Continuation continuation) {
        super(2, continuation);
        this.presenter = baseActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FirstLoadSuspendLambda(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        FirstLoadSuspendLambda firstLoadSuspendLambda = (FirstLoadSuspendLambda) create((CoroutineScope) obj, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        firstLoadSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object this$) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(this$);
        ScreenContract baseActivity = this.presenter;
        boolean z = baseActivity.getViewModel().isFirstLoad();
        // Example: a true read stores FALSE and then calls load(true); a false read leaves the
        // handle alone and calls load(false).
        if (z) {
            baseActivity.getViewModel().getSavedStateHandle().set("first_load_key", Boolean.FALSE);
        }
        baseActivity.getViewModel().load(z);
        return Unit.INSTANCE;
    }
}
