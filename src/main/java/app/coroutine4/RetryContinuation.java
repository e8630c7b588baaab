/*
 * Suspension frame for SsoRepositoryImpl.validateToken: invokeSuspend saves the resumed value,
 * sets label's top bit so a resume can be told from a fresh call, and re-enters validateToken with
 * this frame and a null first argument.
 */
package app.coroutine4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SsoRepositoryImpl caller;
    public final SsoRepositoryImpl handler;

    public RetryContinuation(SsoRepositoryImpl handler, ContinuationImpl completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        label |= 0x80000000;
        return handler.validateToken(null, this);
    }
}
