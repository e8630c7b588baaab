/*
 * Frame for ZendeskDataCleaner.clean. On resume it keeps the result, marks label's sign bit so
 * clean recognises this resumed frame, and re-enters clean with this object.
 */
package app.support2;

import app.dispatch12.ZendeskDataCleaner;

import continuations.Continuation2;

public final class ResultHandlerContinuation extends Continuation2 {
    public final ZendeskDataCleaner owner;
    public ZendeskDataCleaner cachedState;
    public Object result;
    public int label;

    public ResultHandlerContinuation(ZendeskDataCleaner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.clean(this);
    }
}
