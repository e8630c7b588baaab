/*
 * Holds the suspended state of refreshSupportOptions on the coordinator view model. On resume,
 * invokeSuspend stores the result, sets the sign bit of labelIndex so the function sees a resumed
 * continuation, and re-enters refreshSupportOptions with this object.
 */
package app.support.nav;

import com.alleria.support.impl.model.Schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleContinuation extends ContinuationImpl {
    public ContactSupportCoordinatorViewModel coordinator;
    public Schedule schedule;
    public boolean isOpen;
    public Object result;
    public int labelIndex;
    public final ContactSupportCoordinatorViewModel owner;

    public ScheduleContinuation(ContactSupportCoordinatorViewModel this_, ContinuationImpl continuation) {
        super(continuation);
        this.owner = this_;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelIndex |= Integer.MIN_VALUE;
        return this.owner.refreshSupportOptions(null, this);
    }
}
