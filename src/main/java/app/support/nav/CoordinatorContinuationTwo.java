/*
 * Holds the suspended state of ContactSupportCoordinatorViewModel.loadScreen between suspension
 * points. On resume, invokeSuspend stores the result, sets the sign bit of flags so the function
 * sees a resumed continuation, and re-enters loadScreen with this object.
 */
package app.support.nav;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoordinatorContinuationTwo extends ContinuationImpl {
    public Object cachedValue;
    public Object draft;
    public Object pendingData;
    public String email;
    public int labelIndex;
    public Object result;
    public int flags;
    public final ContactSupportCoordinatorViewModel owner;

    public CoordinatorContinuationTwo(ContactSupportCoordinatorViewModel this_, ContinuationImpl continuation) {
        super(continuation);
        this.owner = this_;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return ContactSupportCoordinatorViewModel.loadScreen(this.owner, this);
    }
}
