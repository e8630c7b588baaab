package app.ui.compose;

/**
 * Checks the drag state once on launch and calls onFinish only if it is already Finish; later
 * changes are not observed.
 */
public final class FinishWatcher extends zm.i_2 implements Im.n_2 {
    public final d0.p_2 state;
    public final Im.a_2 onFinish;

    public FinishWatcher(d0.p_2 dragState, Im.a_2 function0, xm.c_2 continuation) {
        super(2, continuation);
        this.state = dragState;
        this.onFinish = function0;
    }

    @Override
    public final xm.c_2 create(Object obj, xm.c_2 continuation) {
        return new FinishWatcher(this.state, this.onFinish, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object obj) {
        return ((FinishWatcher) create((eo.w_2) scope, (xm.c_2) obj)).invokeSuspend(tm.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ym.a_2 suspended = ym.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the state is read.
        app.statements.ui.L3_2.c(obj);
        d0.p_2 dragState = this.state;
        if (dragState.g.getValue() == DragValue.Finish) {
            this.onFinish.invoke();
            return tm.A_2.a;
        }
        return tm.A_2.a;
    }
}
