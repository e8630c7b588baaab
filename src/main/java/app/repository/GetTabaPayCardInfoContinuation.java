/*
 * Keeps the state of a suspended TabaPayRepository.getTabaPayCardInfo call, which takes only the
 * continuation; on resume it saves the incoming value in result, sets label's sign bit and passes
 * itself back to that method.
 */
package app.repository;

import zm.c_2;

public final class GetTabaPayCardInfoContinuation extends c_2 {
    public Object result;
    public final TabaPayRepository this$0;
    public int label;


    public GetTabaPayCardInfoContinuation(TabaPayRepository repository, c_2 continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTabaPayCardInfo(this);
    }
}
