/*
 * Saves the resumed value and step label of a suspended ValsaVexRepository.initiateTransfer call.
 */
package app.valsavex;

import coroutines.Continuation2;

public final class GatewayStepFContinuation extends Continuation2 {

    public Object L$0;
    public int label;
    public final ValsaVexRepository repository;

    public GatewayStepFContinuation(
            ValsaVexRepository receiver,
            Continuation2 continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit on label flags a resumption, so initiateTransfer continues at the stored
        // step with this continuation.
        this.label |= Integer.MIN_VALUE;
        return repository.initiateTransfer(0, null, this);
    }
}
