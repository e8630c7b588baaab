/*
 * Suspended state of the view model's refreshLocation, resumed through the instance method. It
 * keeps an int slot, a general object slot, a LatLng, the resume point and the last result.
 */
package app.atm.locator;

import com.google.android.gms.maps.model.LatLng;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshLocationContinuation extends ContinuationImpl {
    public final ZalroTecViewModel this$0;
    public int I$0;
    public Object L$0;
    public LatLng L$1;
    public int label;
    public Object result;

    public RefreshLocationContinuation(ZalroTecViewModel zalroTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = zalroTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        int i = this.label | Integer.MIN_VALUE;
        // Sets the sign bit and keeps the low bits, marking that this call resumes an existing
        // frame.
        this.label = i;

        h = this.this$0.refreshLocation(this);

        return h;
    }
}
