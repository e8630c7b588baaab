/*
 * Suspend lambda of two arguments bound to a RoutingManager. Its body reads the manager's logTag
 * and returns Unit without suspending. invoke builds a fresh instance on the given continuation
 * and runs it at once.
 */
package routing;

import kotlin.jvm.functions.Function2;

import app.statements.ui.L3_2;

import kotlin.Unit;

public final class RoutingStartLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final RoutingManager this$0;

    public RoutingStartLambda(RoutingManager routingManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = routingManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The first argument is dropped; only the manager and the continuation carry over.
        return new RoutingStartLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an ho.h_2, or this cast throws.
        RoutingStartLambda routingStartLambda = (RoutingStartLambda) create((ho.h_2) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        routingStartLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        L3_2.c(obj);
        String logTag = this.this$0.logTag;
        int level = yq.a_2.a;
        return Unit.INSTANCE;
    }
}
