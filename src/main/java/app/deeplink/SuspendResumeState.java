/*
 * Continuation for DeepLinkHandler.handle. On resumption it keeps the result, sets the sign bit of
 * state and re-enters handle with four null arguments and itself.
 */
package app.deeplink;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
    public Object result;
    public int state;
    public final DeepLinkHandler owner;

    public SuspendResumeState(DeepLinkHandler deepLinkHandler, ContinuationImpl continuation) {
        super(continuation);
        this.owner = deepLinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, null, null, this);
    }
}
