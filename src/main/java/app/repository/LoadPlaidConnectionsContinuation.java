/*
 * Keeps the state of a suspended PlaidConnectionsLoader.loadPlaidConnections call, whose only
 * parameter is the continuation; invokeSuspend records the delivered value, sets label's sign bit,
 * and hands itself back to loadPlaidConnections.
 */
package app.repository;

import zm.c_2;

public final class LoadPlaidConnectionsContinuation extends c_2 {
    public Object result;
    public final PlaidConnectionsLoader this$0;
    public int label;


    public LoadPlaidConnectionsContinuation(PlaidConnectionsLoader loader, c_2 continuation) {
        super(continuation);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resuming from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadPlaidConnections(this);
    }
}
