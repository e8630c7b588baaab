/*
 * Starts three child coroutines for a coordinator fragment. create copies the receiving scope into
 * the new instance, and invoke goes through create so the scope is set before invokeSuspend runs.
 * invokeSuspend launches EditProfileSaveAction, BackClickedAction and CoordinatorFirstLoadLambda
 * in that scope with an empty context and default start. Each gets the same fragment and a null
 * continuation. launch returns at once, so the body returns Unit while the children keep running
 * in the scope.
 */
package app.mvi;

import kotlin.ResultKt;
import com.alleria.navigation.api.base.CoordinatorFragment;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class CoordinatorLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope passed to create, stored as Object and cast back to CoroutineScope in
     * invokeSuspend.
     */
    public Object scope;
    public final CoordinatorFragment fragment;

    public CoordinatorLaunchLambda(CoordinatorFragment coordinatorFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = coordinatorFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoordinatorLaunchLambda coordinatorLaunchLambda = new CoordinatorLaunchLambda(this.fragment, continuation);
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
        // Launch order only sets when each child is scheduled; none of the three launches waits
        // for another to finish.
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EditProfileSaveAction(coordinatorFragment, null));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackClickedAction(coordinatorFragment, null));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CoordinatorFirstLoadLambda(coordinatorFragment, null));
        return Unit.INSTANCE;
    }
}
