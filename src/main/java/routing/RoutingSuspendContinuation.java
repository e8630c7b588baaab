/*
 * Continuation that hands control back to RoutingManager.await when resumed, carrying the resume
 * value in result.
 */
package routing;

public final class RoutingSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RoutingManager L$0;
    public Object result;
    public int label;
    public final RoutingManager this$0;

    public RoutingSuspendContinuation(RoutingManager routingManager, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = routingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so label 1 becomes 0x80000001 and its low bits stay intact.
        this.label |= Integer.MIN_VALUE;
        return RoutingManager.await(this.this$0, null, this);
    }
}
