/*
 * Composable body that draws nothing. Its two singletons differ only in kind, and both branches
 * run the same check and return Unit.
 */
package app.comparisontable;

import app.coordinator.Composer;
import app.coordinator.ComposerImpl;

import core.Unit;

import functions.Function2;

public final class EmptyContentLambda implements Function2 {

    public static final EmptyContentLambda NO_OP = new EmptyContentLambda(0);
    public static final EmptyContentLambda NO_OP_ALT = new EmptyContentLambda(1);

    public final int kind;

    public EmptyContentLambda(int typeHint) {
        this.kind = typeHint;
    }

    @Override
    public final Object invoke(Object composable, Object arg2) {
        // Both branches behave the same way. When the low two bits of the changed mask are 2 and
        // y() is true, O() is called; otherwise nothing happens. For example, mask 3 has low bits
        // 11 and returns at once.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composable;
                if ((((Number) arg2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.y()) {
                        composerImpl.O();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composable;
                if ((((Number) arg2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.y()) {
                        composerImpl.O();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
