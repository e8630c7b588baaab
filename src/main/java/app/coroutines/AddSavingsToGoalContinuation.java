/*
 * Resume state for SavingsRepository.addSavingsToGoal, holding the delivered result, a step label
 * and the repository that the resumed call goes back into.
 */
package app.coroutines;

import coroutines.ContinuationImpl;

public final class AddSavingsToGoalContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SavingsRepository switcher;

    public AddSavingsToGoalContinuation(SavingsRepository savingsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.switcher = savingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set, so its low step bits are kept; the method is then
        // re-entered with placeholder arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.switcher.addSavingsToGoal(0, null, this);
    }
}
