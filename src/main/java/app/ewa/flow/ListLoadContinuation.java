/*
 * Keeps the state of a suspended EwaMainViewModel.filterAccounts call, with a List held in L$0.
 * When it resumes, it records the result, sets the sign bit of labelIndex and calls filterAccounts
 * again with a null list.
 */
package app.ewa.flow;

import java.util.List;

import zm.c_2;

public final class ListLoadContinuation extends c_2 {
    public List L$0;
    public Object result;
    public int labelIndex;
    public final EwaMainViewModel owner;

    public ListLoadContinuation(EwaMainViewModel ewaMainViewModel, c_2 continuation2) {
        super(continuation2);
        this.owner = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelIndex |= Integer.MIN_VALUE;
        return EwaMainViewModel.filterAccounts(this.owner, null, this);
    }
}
