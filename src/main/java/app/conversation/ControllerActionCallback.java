/*
 * No-argument callback whose selector, fixed at construction, picks the request sent to the
 * handler's view model: 0 dispatches RetryRequest, 1 dispatches LoadMoreRequest, and any other
 * value dispatches ReconnectRequest.
 */
package app.conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControllerActionCallback implements Function0 {
    public final int selector;
    public final ConversationScreenHandler handler;

    public ControllerActionCallback(ConversationScreenHandler arg1, int arg2) {
        this.selector = arg2;
        this.handler = arg1;
        super();
    }

    @Override
    public final Object invoke() {
        switch(this.selector) {
            case 0: {
                this.handler.viewModel.dispatch(RetryRequest.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.handler.viewModel.dispatch(LoadMoreRequest.INSTANCE);
                return Unit.INSTANCE;
            }
            // Every selector other than 0 and 1 ends up here, including negative ones.
            default: {
                this.handler.viewModel.dispatch(ReconnectRequest.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
