/*
 * Holds the resume state for the static ConversationViewModel.loadOlderMessages. The saved fields
 * keep its view model, id, state flow, value and timestamp across a suspension, and on resume it
 * is re-entered with a null argument and this object.
 */
package app.conversation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoadOlderMessagesContinuation extends ContinuationImpl {
    public ConversationViewModel savedViewModel;
    public String savedId;
    public MutableStateFlow stateFlow;
    public Object savedValue;
    public double savedTimestamp;
    public Object result;
    public int label;
    public final ConversationViewModel viewModel;

    public LoadOlderMessagesContinuation(ConversationViewModel arg1, ContinuationImpl arg2) {
        this.viewModel = arg1;
        super(arg2);
    }

    @Override
    public final Object invokeSuspend(Object arg3) {
        this.result = arg3;
        this.label |= 0x80000000;
        return ConversationViewModel.loadOlderMessages(this.viewModel, null, this);
    }
}
