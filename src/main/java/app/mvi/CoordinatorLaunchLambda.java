package app.mvi;

import app.statements.ui.ResultKt;
import com.alleria.navigation.api.base.CoordinatorFragment;
import eo.CoroutineScope;
import eo.y_2;
import Im.Function2;
import xm.Continuation;
import ym.CoroutineSingletons;
import zm.SuspendLambda;
import tm.Unit;

/**
 * Launches the save, back click and first-load coroutines in the scope it was given.
 */
public final class CoordinatorLaunchLambda extends SuspendLambda implements Function2 {
    public Object scope;
    public final CoordinatorFragment fragment;

    public CoordinatorLaunchLambda(CoordinatorFragment coordinatorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = coordinatorFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoordinatorLaunchLambda coordinatorLaunchLambda = new CoordinatorLaunchLambda(this.fragment, continuation);
        // invokeSuspend depends on this field; a lambda not made through create would have a null
        // scope.
        coordinatorLaunchLambda.scope = obj;
        return coordinatorLaunchLambda;
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        CoordinatorLaunchLambda coordinatorLaunchLambda = (CoordinatorLaunchLambda) create((CoroutineScope) obj, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        coordinatorLaunchLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object this$) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(this$);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoordinatorFragment coordinatorFragment = this.fragment;
        // All three launches share the same scope, so cancelling that scope stops them all.
        y_2.w(coroutineScope, null, new EditProfileSaveAction(coordinatorFragment, null), 3);
        y_2.w(coroutineScope, null, new BackClickedAction(coordinatorFragment, null), 3);
        y_2.w(coroutineScope, null, new CoordinatorFirstLoadLambda(coordinatorFragment, null), 3);
        return Unit.INSTANCE;
    }
}
