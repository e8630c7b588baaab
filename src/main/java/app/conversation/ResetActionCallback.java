/*
 * No-argument callback that dispatches one request to the view model, based on the selector: 0
 * sends EndConversationRequest, and any other value sends ResetRequest.
 */
package app.conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetActionCallback implements Function0 {
    public final int selector;
    public final ConversationViewModel viewModel;

    public ResetActionCallback(ConversationViewModel arg1, int arg2) {
        this.selector = arg2;
        this.viewModel = arg1;
        super();
    }

    @Override
    public final Object invoke() {
        switch(this.selector) {
            case 0: {
                this.viewModel.dispatch(EndConversationRequest.INSTANCE);
                return Unit.INSTANCE;
            }
            // Any selector other than 0, negatives included, ends up here.
            default: {
                this.viewModel.dispatch(ResetRequest.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
