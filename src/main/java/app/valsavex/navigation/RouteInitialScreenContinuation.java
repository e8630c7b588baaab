/*
 * Suspended state of ValsaVexCoordinatorViewModel.routeInitialScreen, keeping the view model in
 * L$0, the resume point in label and the incoming result.
 */
package app.valsavex.navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteInitialScreenContinuation extends ContinuationImpl {
    public final ValsaVexCoordinatorViewModel this$0;
    public ValsaVexCoordinatorViewModel L$0;
    public int label;
    public Object result;

    public RouteInitialScreenContinuation(ValsaVexCoordinatorViewModel valsaVexCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valsaVexCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        // Sets the sign bit only, keeping the resume point, so the static method can tell this
        // call is a resume.
        this.label |= Integer.MIN_VALUE;
        h = ValsaVexCoordinatorViewModel.routeInitialScreen(this.this$0, this);
        return h;
    }
}
