/*
 * Resume state for SavingsRepository.getSavingsGoals, holding the delivered result, a step label
 * and the repository that the resumed call goes back into.
 */
package app.coroutines;

import coroutines.ContinuationImpl;

public final class GetSavingsGoalsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SavingsRepository switcher;

    public GetSavingsGoalsContinuation(SavingsRepository savingsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.switcher = savingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set, so its low step bits are kept; getSavingsGoals takes
        // no other arguments, so only this object is passed.
        this.label |= Integer.MIN_VALUE;
        return this.switcher.getSavingsGoals(this);
    }
}
