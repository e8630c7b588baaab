/*
 * Keeps the state of a suspended StatementsRepository.fetchStatementPdf call; resuming stores the
 * delivered value in result, sets label's sign bit, and calls fetchStatementPdf with two nulls and
 * itself, returning that call's result.
 */
package app.repository;

import zm.c_2;

public final class SuspendLoadContinuation extends c_2 {
    /**
     * savedRepository and savedText are public and never assigned in this class.
     */
    public StatementsRepository savedRepository;
    public Object result;
    public String savedText;
    public final StatementsRepository this$0;
    public int label;


    public SuspendLoadContinuation(StatementsRepository repository, c_2 continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchStatementPdf(null, null, this);
    }
}
