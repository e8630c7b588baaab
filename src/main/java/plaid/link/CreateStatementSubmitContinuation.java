/*
 * Coroutine frame for PlaidLinkRepository.createStatementSubmit. It keeps the step label, the last
 * result and a repository slot across suspensions.
 */
package plaid.link;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateStatementSubmitContinuation extends ContinuationImpl  {

    public int label;

    public Object result;

    public final PlaidLinkRepository repository;

    public PlaidLinkRepository repositoryRef;

    public CreateStatementSubmitContinuation(PlaidLinkRepository plaidLinkRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = plaidLinkRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, letting createStatementSubmit reuse this frame at the saved
        // step.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createStatementSubmit(null, null, null, null, null, this);
    }
}
