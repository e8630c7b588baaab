/*
 * Runs the coordinator fragment's view model load and records that the first load has happened.
 * invoke builds a fresh instance through create and runs invokeSuspend on it once. That body
 * rethrows a failed result and reads isFirstLoad. When the read is true it sets the first_load_key
 * entry in the saved state handle to FALSE, then calls load with the value it read. No step
 * suspends, so the body finishes in one pass.
 */
package app.mvi;

import app.navigation.sheet.ScreenContract;
import kotlin.ResultKt;
import com.alleria.navigation.api.base.CoordinatorFragment;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class CoordinatorFirstLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoordinatorFragment fragment;

    public CoordinatorFirstLoadLambda(CoordinatorFragment coordinatorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = coordinatorFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CoordinatorFirstLoadLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        CoordinatorFirstLoadLambda coordinatorFirstLoadLambda = (CoordinatorFirstLoadLambda) create((CoroutineScope) obj, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coordinatorFirstLoadLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object this$) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(this$);
        ScreenContract coordinatorFragment = this.fragment;
        boolean z = coordinatorFragment.getViewModel().isFirstLoad();
        if (z) {
            // Clearing comes before load, yet load still gets the earlier read: a true read stores
            // FALSE and then calls load(true).
            coordinatorFragment.getViewModel().getSavedStateHandle().set("first_load_key", Boolean.FALSE);
        }
        coordinatorFragment.getViewModel().load(z);
        return Unit.INSTANCE;
    }
}
