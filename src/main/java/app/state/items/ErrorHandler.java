/*
 * Coroutine exception handler that registers under ExceptionHandlerKey and is bound to a
 * PageLoader. When an exception reaches it, it checks whether that loader has a listener and, if
 * so, reads the configured log level.
 */
package app.state.items;

import contexts.ContextElement;
import contexts.CoroutineContext;
import errors.ExceptionHandler;
import errors.ExceptionHandlerKey;
import logging.LogConfig;

public final class ErrorHandler extends ContextElement implements ExceptionHandler {
    public final PageLoader owner;

    public ErrorHandler(PageLoader cartItem) {
        super(ExceptionHandlerKey.INSTANCE);
        this.owner = cartItem;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        if (this.owner.listener != null) {
            int level = LogConfig.level;
        }
    }
}
