/*
 * Suspended state of ValsaVexCoordinatorViewModel.handleLandingOutput. It keeps the view model, a
 * Parcelable, a general object and a String in L$0 to L$3, plus the resume point and the incoming
 * result.
 */
package app.valsavex.navigation;

import android.os.Parcelable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleLandingOutputContinuation extends ContinuationImpl {
    public final ValsaVexCoordinatorViewModel this$0;
    public ValsaVexCoordinatorViewModel L$0;
    public Parcelable L$1;
    public Object L$2;
    public String L$3;
    public int label;
    public Object result;

    public HandleLandingOutputContinuation(ValsaVexCoordinatorViewModel valsaVexCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valsaVexCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The output argument is null on re-entry, so the Parcelable and other values saved above
        // are what this frame carries.
        h = ValsaVexCoordinatorViewModel.handleLandingOutput(this.this$0, null, this);
        return h;
    }
}
