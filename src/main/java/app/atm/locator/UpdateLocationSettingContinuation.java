/*
 * Suspended state of ZalroTecViewModel.updateLocationSetting, keeping the view model and a
 * PermissionInitializedEvent in L$0 and L$1, plus the resume point and the result.
 */
package app.atm.locator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateLocationSettingContinuation extends ContinuationImpl {
    public final ZalroTecViewModel this$0;
    public ZalroTecViewModel L$0;
    public PermissionInitializedEvent L$1;
    public int label;
    public Object result;

    public UpdateLocationSettingContinuation(ZalroTecViewModel zalroTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = zalroTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;

        // The event argument is null here, so on resume the event saved in L$1 is the one this
        // frame carries.
        h = ZalroTecViewModel.updateLocationSetting(this.this$0, null, this);

        return h;
    }
}
