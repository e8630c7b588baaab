/*
 * Holds the resume state for ConversationScreenHandler.observe. It records the resume value, sets
 * the top bit of label, and calls observe again with itself as the continuation.
 */
package app.conversation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Handler whose observe method is re-entered on each resume.
     */
    public final ConversationScreenHandler handler;

    public ControllerContinuation(ConversationScreenHandler arg1, ContinuationImpl arg2) {
        this.handler = arg1;
        super(arg2);
    }

    @Override
    public final Object invokeSuspend(Object arg3) {
        this.result = arg3;
        this.label |= 0x80000000;
        // Passes on observe's result: its value, or suspension if it suspends again.
        return this.handler.observe(null, this);
    }
}
