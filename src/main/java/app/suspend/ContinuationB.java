/*
 * Saved frame for CardProgramRepository.fetchCardProgram. Resuming stores the outcome in result,
 * sets label's sign bit and calls fetchCardProgram on the owner with this frame.
 */
package app.suspend;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationB extends ContinuationImpl {

    public int label;
    public Object result;
    public final CardProgramRepository owner;

    public ContinuationB(CardProgramRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.fetchCardProgram(this);
    }
}
