package routing;

import Im.n_2;

import java.util.Objects;

import app.statements.ui.L3_2;

import rules.ConditionValue;

import tm.A_2;

public final class RoutingEventLambda extends zm.i_2 implements n_2 {
    public Object p$0;
    public final RoutingManager this$0;

    public RoutingEventLambda(RoutingManager routingManager, xm.c_2 continuation) {
        super(2, continuation);
        this.this$0 = routingManager;
    }

    @Override
    public final xm.c_2 create(Object obj, xm.c_2 continuation) {
        RoutingEventLambda routingEventLambda = new RoutingEventLambda(this.this$0, continuation);
        // Captures the incoming value so that invokeSuspend can read it.
        routingEventLambda.p$0 = obj;
        return routingEventLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RoutingEventLambda routingEventLambda = (RoutingEventLambda) create((ConditionValue) obj, (xm.c_2) obj2);
        A_2 unit = A_2.a;
        routingEventLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ym.a_2 coroutineSingletons = ym.a_2.COROUTINE_SUSPENDED;
        L3_2.c(obj);
        // Formats the value without keeping the result; a null value becomes the text "null".
        Objects.toString((ConditionValue) this.p$0);
        int level = yq.a_2.a;
        RoutingManager routingManager = this.this$0;
        // Clears the retry count before restart, so each new condition value begins with a fresh
        // retry sequence.
        routingManager.retryCount = 0;
        routingManager.restart();
        return A_2.a;
    }
}
