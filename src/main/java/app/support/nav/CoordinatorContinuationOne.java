/*
 * Holds the suspended state of ContactSupportCoordinatorViewModel.handleBottomSheetOutput between
 * suspension points. On resume, invokeSuspend stores the result, sets the sign bit of stateFlags
 * so the function sees a resumed continuation, and calls it again with this object.
 */
package app.support.nav;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoordinatorContinuationOne extends ContinuationImpl {
    public ContactSupportCoordinatorViewModel coordinator;
    public ContactSupportCoordinatorViewModel previousCoordinator;
    public Object result;
    public int stateFlags;
    public final ContactSupportCoordinatorViewModel owner;

    public CoordinatorContinuationOne(ContactSupportCoordinatorViewModel this_, ContinuationImpl continuation) {
        super(continuation);
        this.owner = this_;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return ContactSupportCoordinatorViewModel.handleBottomSheetOutput(this.owner, null, this);
    }
}
