/*
 * Coroutine frame for StatementsCoordinatorActivity.checkStatementsAvailable. It keeps the step
 * label, the last result and an activity slot across suspensions.
 */
package app.statements.flow;

import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatementsCoordinatorContinuation extends ContinuationImpl {

    public int label;

    /**
     * Fixed activity passed back to checkStatementsAvailable on every resume; it is separate from
     * the coordinatorActivity slot.
     */
    public final StatementsCoordinatorActivity activityRef;

    public Object result;

    public StatementsCoordinatorActivity coordinatorActivity;

    public StatementsCoordinatorContinuation(StatementsCoordinatorActivity statementsCoordinatorActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activityRef = statementsCoordinatorActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit signals a resume, so the saved step is continued.
        this.label |= Integer.MIN_VALUE;
        return StatementsCoordinatorActivity.checkStatementsAvailable(this.activityRef, null, this);
    }
}
