/*
 * Suspendable body bound to an UpdatePhoneCoordinatorActivity. create makes a fresh copy that
 * holds the given scope, and invoke runs create and then invokeSuspend. invokeSuspend hands that
 * scope and a new BlockerEffect to eo.y_2.w.
 */
package updatephone.coordinator;

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity;

import app.statements.ui.L3_2;

public final class CoordinatorStartCollector extends zm.i_2 implements Im.n_2 {
    public Object scope;
    public final UpdatePhoneCoordinatorActivity activity;

    public CoordinatorStartCollector(UpdatePhoneCoordinatorActivity updatePhoneCoordinatorActivity, xm.c_2 continuation) {
        super(2, continuation);
        this.activity = updatePhoneCoordinatorActivity;
    }

    @Override
    public final xm.c_2 create(Object obj, xm.c_2 continuation) {
        CoordinatorStartCollector coordinatorStartCollector = new CoordinatorStartCollector(this.activity, continuation);
        // invokeSuspend reads scope, so it must be set here. A collector used without going
        // through create would pass null to eo.y_2.w.
        coordinatorStartCollector.scope = obj;
        return coordinatorStartCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoordinatorStartCollector) create((eo.w_2) obj, (xm.c_2) obj2)).invokeSuspend(tm.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ym.a_2 coroutineSuspended = ym.a_2.COROUTINE_SUSPENDED;
        L3_2.c(obj);
        eo.y_2.w((eo.w_2) this.scope, null, new BlockerEffect(this.activity, null), 3);
        return tm.A_2.a;
    }
}
