/*
 * Continuation for ValsaVexRepository.getTransfer that stores just the delivered result and the
 * current step.
 */
package app.valsavex;

import coroutines.Continuation2;

public final class GatewayStepBContinuation extends Continuation2 {

    public Object L$0;
    public int label;
    public final ValsaVexRepository repository;

    public GatewayStepBContinuation(
            ValsaVexRepository receiver,
            Continuation2 continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Flagging label with the high bit lets getTransfer pick up this object and carry on from
        // its stored step.
        this.label |= Integer.MIN_VALUE;
        return repository.getTransfer(null, this);
    }
}
