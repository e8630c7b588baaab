/*
 * Holds the suspended state of RaltaRelViewModel.verifyAddress between resumptions. invokeSuspend
 * stores the resume value, sets the sign bit of resultFlags to mark a resumed frame, and re-enters
 * verifyAddress with this same object.
 */
package app.raltarel;

import continuations.Continuation2;

public final class OuterContinuation extends Continuation2 {
    public final RaltaRelViewModel owner;
    public RaltaRelViewModel outer;
    public Object data;
    public Object arg;
    public int label;
    public Object result;
    public int resultFlags;

    public OuterContinuation(RaltaRelViewModel owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return RaltaRelViewModel.verifyAddress(owner, null, this);
    }
}
