/*
 * Resume state for SavingsRepository.createSavingsGoal, holding the delivered result, a step label
 * and the repository that the resumed call goes back into.
 */
package app.coroutines;

import coroutines.ContinuationImpl;

public final class CreateSavingsGoalContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SavingsRepository switcher;

    public CreateSavingsGoalContinuation(SavingsRepository savingsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.switcher = savingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set, so its low step bits are kept; the method is then
        // re-entered with two null placeholders and this object.
        this.label |= Integer.MIN_VALUE;
        return this.switcher.createSavingsGoal(null, null, this);
    }
}
