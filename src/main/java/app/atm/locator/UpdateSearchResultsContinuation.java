/*
 * Suspended state of ZalroTecViewModel.updateSearchResults, keeping the view model in L$0, a raw
 * List in L$1, the resume point and the incoming result.
 */
package app.atm.locator;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateSearchResultsContinuation extends ContinuationImpl {
    public final ZalroTecViewModel this$0;
    public ZalroTecViewModel L$0;
    public List L$1;
    public int label;
    public Object result;

    public UpdateSearchResultsContinuation(ZalroTecViewModel zalroTecViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = zalroTecViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        int i = this.label | Integer.MIN_VALUE;
        this.label = i;

        // Passes null for the list argument; the list saved in L$1 is what this frame holds across
        // the pause.
        h = ZalroTecViewModel.updateSearchResults(this.this$0, null, this);

        return h;
    }
}
