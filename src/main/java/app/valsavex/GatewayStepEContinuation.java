/*
 * Continuation for ValsaVexRepository.createSessionToken carrying only the last result and the
 * current step.
 */
package app.valsavex;

import coroutines.Continuation2;

public final class GatewayStepEContinuation extends Continuation2 {

    public Object L$0;
    public int label;
    public final ValsaVexRepository repository;

    public GatewayStepEContinuation(
            ValsaVexRepository receiver,
            Continuation2 continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Marking label this way lets createSessionToken resume from where it suspended instead of
        // beginning again.
        this.label |= Integer.MIN_VALUE;
        return repository.createSessionToken(this);
    }
}
