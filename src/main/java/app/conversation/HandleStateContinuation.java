/*
 * Holds the resume state for ConversationViewModel.handleState. savedViewModel and savedState keep
 * locals across a suspension, and on resume handleState is re-entered with null arguments and this
 * object.
 */
package app.conversation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleStateContinuation extends ContinuationImpl {
    public ConversationViewModel savedViewModel;
    public ComposerState savedState;
    public Object result;
    public int label;
    /**
     * View model fixed at construction.
     */
    public final ConversationViewModel viewModel;

    public HandleStateContinuation(ConversationViewModel arg1, ContinuationImpl arg2) {
        this.viewModel = arg1;
        super(arg2);
    }

    @Override
    public final Object invokeSuspend(Object arg3) {
        this.result = arg3;
        this.label |= 0x80000000;
        return this.viewModel.handleState(null, null, this);
    }
}
