/*
 * Resume state for SavingsRepository.updateSavingsGoal, holding the delivered result, a step label
 * and the repository that the resumed call goes back into.
 */
package app.coroutines;

import coroutines.ContinuationImpl;

public final class UpdateSavingsGoalContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SavingsRepository switcher;

    public UpdateSavingsGoalContinuation(SavingsRepository savingsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.switcher = savingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set, so its low step bits are kept; the null, zero and
        // null are placeholders, and this object is the continuation.
        this.label |= Integer.MIN_VALUE;
        return this.switcher.updateSavingsGoal(null, 0, null, this);
    }
}
