/*
 * Keeps the state of a suspended WalletAccountRepository.getMatchingTokens call; resuming records
 * the value in result, sets label's sign bit, and calls getMatchingTokens with two nulls and
 * itself.
 */
package app.repository;

import zm.c_2;

public final class SuspendNamedContinuation extends c_2 {
    /**
     * Never assigned in this class.
     */
    public String savedText;
    public final WalletAccountRepository this$0;
    public Object result;
    public int label;


    public SuspendNamedContinuation(WalletAccountRepository repository, c_2 continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMatchingTokens(null, null, this);
    }
}
