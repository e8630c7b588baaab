/*
 * Shared composable bodies chosen by a kind number, each taking a Composer and an Integer of
 * changed bits. Kind 0 draws nothing, kind 1 draws TooltipTriangle with flag true, and kind 2 or
 * any other value draws it with flag false. All three call O() and return early when the low two
 * bits of the changed value equal 2 and y() returns true.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableLambdaInvoker implements Function2 {
    public static final ComposableLambdaInvoker KIND_ZERO = new ComposableLambdaInvoker(0);
    public static final ComposableLambdaInvoker KIND_ONE = new ComposableLambdaInvoker(1);
    public static final ComposableLambdaInvoker KIND_TWO = new ComposableLambdaInvoker(2);

    public final int kind;

    public ComposableLambdaInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // In both branches kind 0 reaches the same Unit return, so the only thing it can do is
            // the possible O() call.
            case 0: {
                Composer composer2 = (Composer) obj;
                // The check is on the low two bits alone. For example, 6 & 3 = 2 takes this path,
                // while 5 & 3 = 1 goes straight on to drawing.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.y()) {
                        composerImpl.O();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer3;
                    if (composerImpl2.y()) {
                        composerImpl2.O();
                        return Unit.INSTANCE;
                    }
                }
                // Draws the triangle with a zero long value and the literal 6 as its changed
                // argument.
                HighlightComposables.TooltipTriangle(true, 0L, composer3, 6);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer4;
                    if (composerImpl3.y()) {
                        composerImpl3.O();
                        return Unit.INSTANCE;
                    }
                }
                HighlightComposables.TooltipTriangle(false, 0L, composer4, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
