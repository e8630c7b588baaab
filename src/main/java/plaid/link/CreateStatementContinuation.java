/*
 * Coroutine frame for PlaidLinkRepository.createStatementConsent. It keeps the last result, the
 * step label and a repository slot across suspensions.
 */
package plaid.link;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateStatementContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public PlaidLinkRepository repositoryRef;


    public final PlaidLinkRepository repository;

    public CreateStatementContinuation(PlaidLinkRepository plaidLinkRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = plaidLinkRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells createStatementConsent that this is a resume of a suspended call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createStatementConsent(this);
    }
}
