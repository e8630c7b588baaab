/*
 * Holds the state of a suspended WorkplacesViewModel.onAddWorkplaceResult call, with savedOwner
 * kept across the suspension. invokeSuspend stores the result, sets the sign bit of label and
 * re-enters that method, passing null as its second argument.
 */
package com.alleria.account.core.impl.workplaces;

public final class WorkplacesSuspendContinuation extends zm.c_2 {
    public final WorkplacesViewModel owner;
    public WorkplacesViewModel savedOwner;
    public Object result;
    public int label;

    public WorkplacesSuspendContinuation(WorkplacesViewModel workplacesViewModel, zm.c_2 completion) {
        super(completion);
        this.owner = workplacesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return WorkplacesViewModel.onAddWorkplaceResult(this.owner, null, this);
    }
}
