/*
 * Suspendable block that calls onEvent once with HandleShowBottomSheet(true). create makes a fresh
 * copy bound to a new continuation with the same onEvent. invoke creates that copy and runs it at
 * once.
 */
package app.securitycheck.ui;

public final class ShowBottomSheetSideEffect extends zm.i_2 implements Im.n_2 {
    public final Im.k_2 onEvent;

    public ShowBottomSheetSideEffect(Im.k_2 function1, xm.c_2 continuation) {
        // The arity of 2 matches invoke's two arguments.
        super(2, continuation);
        this.onEvent = function1;
    }

    public final xm.c_2 create(Object object, xm.c_2 continuation) {
        return new ShowBottomSheetSideEffect(this.onEvent, continuation);
    }

    public final Object invoke(Object object, Object p2) {
        // A fresh instance runs on each invoke, so repeated calls each send the event again.
        return ((ShowBottomSheetSideEffect)this.create(((eo.w_2)object), ((xm.c_2)p2))).invokeSuspend(tm.A_2.a);
    }

    public final Object invokeSuspend(Object object) {
        ym.a_2 suspended = ym.a_2.COROUTINE_SUSPENDED;
        app.statements.ui.L3_2.c(object);
        this.onEvent.invoke(new HandleShowBottomSheet(true));
        return tm.A_2.a;
    }
}
