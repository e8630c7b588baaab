/*
 * Resumable suspension state for DefaultOrgRepository.getDefaultOrgId: resuming stores the value
 * in result and hands this continuation back to that method on the owner.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of DefaultOrgRepository.getDefaultOrgId.
public final class ReturnContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DefaultOrgRepository owner;

    public ReturnContinuation(DefaultOrgRepository defaultOrgRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = defaultOrgRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low 31 bits of label, so label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getDefaultOrgId(this);
    }
}
