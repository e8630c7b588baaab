/*
 * Suspended state of ValsaVexCoordinatorViewModel.submitCard, the widest frame here. It has five
 * general object slots, a StringOrResValue$ResValue, the view model in L$6, three int slots, the
 * resume point and the incoming result.
 */
package app.valsavex.navigation;

import com.alleria.androidextensions.api.util.StringOrResValue$ResValue;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitCardContinuation extends ContinuationImpl {
    public final ValsaVexCoordinatorViewModel this$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public StringOrResValue$ResValue L$5;
    public ValsaVexCoordinatorViewModel L$6;
    public int I$0;
    public int I$1;
    public int I$2;
    public int label;
    public Object result;

    public SubmitCardContinuation(ValsaVexCoordinatorViewModel valsaVexCoordinatorViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = valsaVexCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with a null card argument, so anything the method needs after a pause has to
        // be among the slots saved in this frame.
        h = ValsaVexCoordinatorViewModel.submitCard(this.this$0, null, this);
        return h;
    }
}
