/*
 * Coroutine frame for PlaidLinkRepository.createStatementStep. It keeps the step label and the
 * last result, with no saved locals.
 */
package plaid.link;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateStatementStepContinuation extends ContinuationImpl  {

    public int label;

    public Object result;

    public final PlaidLinkRepository repository;

    public CreateStatementStepContinuation(PlaidLinkRepository plaidLinkRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = plaidLinkRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so createStatementStep continues at the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createStatementStep(null, null, null, null, this);
    }
}
