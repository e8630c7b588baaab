/*
 * Suspended state of ZalroTecViewModel.onLocationPermissionResult. It keeps the view model and a
 * PermissionResult in L$0 and L$1, along with the resume point and the incoming result.
 */
package app.atm.locator;

import app.permissions.PermissionResult;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OnLocationPermissionResultContinuation extends ContinuationImpl {
    public final ZalroTecViewModel this$0;
    public ZalroTecViewModel L$0;
    public PermissionResult L$1;
    public int label;
    public Object result;

    public OnLocationPermissionResultContinuation(ZalroTecViewModel zalroTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = zalroTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;

        // Re-enters with a null PermissionResult, so the one held in L$1 is the only copy this
        // frame keeps; the sign bit set above marks the call as a resume.
        h = ZalroTecViewModel.onLocationPermissionResult(this.this$0, null, this);

        return h;
    }
}
