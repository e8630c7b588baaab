/*
 * Holds the resume state for ConversationRepository.refresh. It keeps the resume value and flags
 * the top bit of label before calling refresh again with itself.
 */
package app.conversation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Repository whose refresh is re-entered, fixed at construction.
     */
    public final ConversationRepository repository;

    public FlowContinuation(ConversationRepository arg1, ContinuationImpl arg2) {
        this.repository = arg1;
        super(arg2);
    }

    @Override
    public final Object invokeSuspend(Object arg3) {
        this.result = arg3;
        this.label |= 0x80000000;
        // Returns whatever refresh returns: its result, or the suspension marker.
        return this.repository.refresh(this);
    }
}
