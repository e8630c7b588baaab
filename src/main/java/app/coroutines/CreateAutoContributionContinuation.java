/*
 * Resume state for SavingsRepository.createAutoContribution, holding the delivered result, a step
 * label and the repository that the resumed call goes back into.
 */
package app.coroutines;

import coroutines.ContinuationImpl;

public final class CreateAutoContributionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SavingsRepository switcher;

    public CreateAutoContributionContinuation(SavingsRepository savingsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.switcher = savingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set, so its low step bits are kept; all seven value
        // arguments are placeholders, and this object is passed as the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.switcher.createAutoContribution(null, 0, null, null, null, null, null, this);
    }
}
