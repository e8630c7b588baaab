/*
 * Keeps the state of a suspended EwaMainViewModel.handleStatuses call: the view model, a status
 * and an Iterator in the L$ fields. When it resumes, it stores the result and calls handleStatuses
 * again with null arguments.
 */
package app.ewa.flow;

import java.util.Iterator;

import zm.c_2;

public final class IteratorContinuation extends c_2 {
    public EwaMainViewModel L$0;
    public EwaStatus L$1;
    public Iterator L$2;
    public Object result;
    public int labelIndex;
    public final EwaMainViewModel outer;

    public IteratorContinuation(EwaMainViewModel ewaMainViewModel, c_2 continuation2) {
        super(continuation2);
        this.outer = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags labelIndex as a resumption, so handleStatuses can tell it is
        // continuing rather than starting fresh.
        this.labelIndex |= Integer.MIN_VALUE;
        return EwaMainViewModel.handleStatuses(this.outer, null, null, this);
    }
}
