/*
 * Keeps the state of a suspended UnauthenticatedWalletRepository.getAccountReservation call; on
 * resume it stores the delivered value in result, sets label's sign bit, and calls
 * getAccountReservation with null for both arguments and this continuation.
 */
package app.repository;

import zm.c_2;

public final class GetAccountReservationContinuation extends c_2 {
    public Object result;
    public final UnauthenticatedWalletRepository this$0;
    public int label;


    public GetAccountReservationContinuation(UnauthenticatedWalletRepository repository, c_2 continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAccountReservation(null, null, this);
    }
}
