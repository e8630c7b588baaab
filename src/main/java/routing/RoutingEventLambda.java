/*
 * Suspend lambda of two arguments that reacts to a ConditionValue by setting its RoutingManager's
 * retryCount back to zero and calling restart. create binds the value to a fresh instance through
 * p$0. invoke casts its arguments, builds that instance and runs its body at once. The body
 * returns Unit without suspending.
 */
package routing;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

import app.statements.ui.L3_2;

import rules.ConditionValue;

import kotlin.Unit;

public final class RoutingEventLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public Object p$0;
    public final RoutingManager this$0;

    public RoutingEventLambda(RoutingManager routingManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = routingManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        RoutingEventLambda routingEventLambda = new RoutingEventLambda(this.this$0, continuation);
        // The value is stored on the new instance, not on this one, so each call works on its own
        // argument.
        routingEventLambda.p$0 = obj;
        return routingEventLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a ConditionValue makes this cast throw ClassCastException.
        RoutingEventLambda routingEventLambda = (RoutingEventLambda) create((ConditionValue) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        routingEventLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        L3_2.c(obj);
        Objects.toString((ConditionValue) this.p$0);
        int level = yq.a_2.a;
        RoutingManager routingManager = this.this$0;
        // The count is zeroed before restart runs, so restart sees 0.
        routingManager.retryCount = 0;
        routingManager.restart();
        return Unit.INSTANCE;
    }
}
