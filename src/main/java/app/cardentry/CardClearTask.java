/*
 * Wraps a FocusTarget in a no-argument Kotlin function that clears the target's focus when invoked
 * and returns Unit.
 */
package app.cardentry;

import kotlin.Unit;
import focus.FocusTarget;
import kotlin.jvm.functions.Function0;

public final class CardClearTask implements Function0 {
    public final int kind;
    public final FocusTarget task;

    public CardClearTask(FocusTarget focusTarget, int i) {
        this.kind = i;
        this.task = focusTarget;
    }

    @Override
    public final Object invoke() {
        // Every kind value, including values other than 0, clears focus on task and returns Unit,
        // so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                FocusTarget.clearFocus(this.task);
                return Unit.INSTANCE;
            default:
                FocusTarget.clearFocus(this.task);
                return Unit.INSTANCE;
        }
    }
}
