/*
 * Pointer input handler that returns Unit at once for both kinds, reading nothing from the scope
 * and never suspending. Its two singletons differ only in the kind field.
 */
package app.comparisontable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import core.Unit;

import coroutines.Continuation;

import pointer.PointerInputScope;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    public static final NoOpPointerHandler NO_OP_HANDLER;
    public static final NoOpPointerHandler NO_OP_HANDLER_ALT;
    public final int kind;

    static {
        NO_OP_HANDLER = new NoOpPointerHandler(0);
        NO_OP_HANDLER_ALT = new NoOpPointerHandler(1);
    }

    public NoOpPointerHandler(int typeHint) {
        this.kind = typeHint;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation arg2) {
        // Both branches are the same, so kind has no effect on the result.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
