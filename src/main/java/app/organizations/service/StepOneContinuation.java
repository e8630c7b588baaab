/*
 * Keeps the state of a suspended ActiveEmployeeRepository.fetchActiveEmployee call. When it
 * resumes, it stores the result, sets the sign bit of label and calls fetchActiveEmployee on the
 * owner again with a null argument and itself.
 */
package app.organizations.service;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepOneContinuation extends ContinuationImpl {
    public final ActiveEmployeeRepository owner;
    public Object result;
    public int label;

    public StepOneContinuation(ActiveEmployeeRepository activeEmployeeRepository, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = activeEmployeeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchActiveEmployee(null, this);
    }
}
