/*
 * Starts three child coroutines for an activity. create stores the receiving scope on the new
 * instance, and invoke passes through create, so invokeSuspend finds that scope set. invokeSuspend
 * launches BlockerAction, AutoContributionsEffect and FirstLoadSuspendLambda there with an empty
 * context and default start. Each gets the same activity and a null continuation. The body then
 * returns Unit without waiting for them.
 */
package app.mvi;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LaunchChildrenLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The scope from create, kept as Object and cast back to CoroutineScope in invokeSuspend.
     */
    public Object scope;
    public final BaseActivity presenter;

    public LaunchChildrenLambda(BaseActivity baseActivity, Continuation continuation) {
        super(2, continuation);
        this.presenter = baseActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchChildrenLambda launchChildrenLambda = new LaunchChildrenLambda(this.presenter, continuation);
        launchChildrenLambda.scope = obj;
        return launchChildrenLambda;
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        LaunchChildrenLambda launchChildrenLambda = (LaunchChildrenLambda) create((CoroutineScope) obj, (Continuation) cont);
        Unit unit = Unit.INSTANCE;
        launchChildrenLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object this$) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(this$);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        BaseActivity baseActivity = this.presenter;
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BlockerAction(baseActivity, null));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AutoContributionsEffect(baseActivity, null));
        // FirstLoadSuspendLambda is launched last, but none of the three launches waits for
        // another to finish.
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FirstLoadSuspendLambda(baseActivity, null));
        return Unit.INSTANCE;
    }
}
