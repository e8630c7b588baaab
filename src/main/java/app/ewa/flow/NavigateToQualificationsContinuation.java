/*
 * Keeps the state of a suspended EwaMainViewModel.handleOutput call: the view model and a
 * NavigateToQualifications output in L$0 and L$1.
 */
package app.ewa.flow;

import com.alleria.ewa.core.impl.main.EwaMainOutput$NavigateToQualifications;

import zm.c_2;

public final class NavigateToQualificationsContinuation extends c_2 {
    public EwaMainViewModel L$0;
    public EwaMainOutput$NavigateToQualifications L$1;
    public Object result;
    public int labelIndex;
    public final EwaMainViewModel outer;

    public NavigateToQualificationsContinuation(EwaMainViewModel ewaMainViewModel, c_2 continuation2) {
        super(continuation2);
        this.outer = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so the re-entered handleOutput sees a resumption. Because of that, it
        // passes null for the output and relies on the saved fields and result instead.
        this.labelIndex |= Integer.MIN_VALUE;
        return EwaMainViewModel.handleOutput(this.outer, null, this);
    }
}
