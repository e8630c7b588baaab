package routing;

import Im.n_2;

import app.statements.ui.L3_2;

import tm.A_2;

public final class RoutingStartLambda extends zm.i_2 implements n_2 {
    public final RoutingManager this$0;

    public RoutingStartLambda(RoutingManager routingManager, xm.c_2 continuation) {
        super(2, continuation);
        this.this$0 = routingManager;
    }

    @Override
    public final xm.c_2 create(Object obj, xm.c_2 continuation) {
        return new RoutingStartLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly on a fresh copy and always returns the unit value, without going
        // through suspension.
        RoutingStartLambda routingStartLambda = (RoutingStartLambda) create((ho.h_2) obj, (xm.c_2) obj2);
        A_2 unit = A_2.a;
        routingStartLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ym.a_2 coroutineSingletons = ym.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result before any work is done.
        L3_2.c(obj);
        // The tag and level are read but produce no output here.
        String logTag = this.this$0.logTag;
        int level = yq.a_2.a;
        return A_2.a;
    }
}
