/*
 * Keeps the state of a suspended RewardsRepository.fetchRewardsDetail call; invokeSuspend stores
 * the value it is given in result, sets label's sign bit, and calls fetchRewardsDetail again with
 * a null argument and itself, returning that call's result.
 */
package app.repository;

import zm.c_2;

public final class FetchRewardsDetailContinuation extends c_2 {
    public Object result;
    public final RewardsRepository this$0;
    public int label;


    public FetchRewardsDetailContinuation(RewardsRepository repository, c_2 continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRewardsDetail(null, this);
    }
}
