/*
 * Coroutine frame for PlaidLinkRepository.saveEbtAccount. It keeps the last result, the step label
 * and a repository slot across suspensions.
 */
package plaid.link;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentSaveContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public PlaidLinkRepository repositoryRef;

    /**
     * The repository whose saveEbtAccount is re-entered on each resume.
     */
    public final PlaidLinkRepository repository;

    public ContentSaveContinuation(PlaidLinkRepository plaidLinkRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = plaidLinkRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so saveEbtAccount reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveEbtAccount(null, null, null, null, null, null, this);
    }
}
