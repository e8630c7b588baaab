/*
 * Holds the state of a suspended WorkplacesViewModel.loadWorkplaces call. The saved fields keep
 * values across a suspension, and label holds the resume point. invokeSuspend stores the incoming
 * result, sets the sign bit of label and re-enters loadWorkplaces with this same object.
 */
package com.alleria.account.core.impl.workplaces;

public final class WorkplacesContinuation extends zm.c_2 {
    public final WorkplacesViewModel owner;
    public Object savedArg1;
    public Object savedArg2;
    public Object savedArg3;
    public int savedInt;
    public Object result;
    public int label;

    public WorkplacesContinuation(WorkplacesViewModel workplacesViewModel, zm.c_2 completion) {
        super(completion);
        this.owner = workplacesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is added; the lower bits of label are left as they were before
        // loadWorkplaces is re-entered.
        this.label |= Integer.MIN_VALUE;
        return WorkplacesViewModel.loadWorkplaces(this.owner, this);
    }
}
