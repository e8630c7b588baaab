package app.compose.lambda;

import tm.A_2;

/**
 * Shared invoker for three composable lambda bodies, chosen by kind; any kind other than 0 or 1
 * takes the default branch.
 */
public final class ComposableLambdaInvoker implements Im.n_2 {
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
            case 0: {
                A0.m composer2 = (A0.m) obj;
                // The low two bits of the changed mask equal 2 only when nothing changed, so the
                // body may be skipped if the composer allows it.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl = (A0.t_2) composer2;
                    if (composerImpl.y()) {
                        // Kind 0 has no content, so it returns the same result whether or not
                        // skipping happens.
                        composerImpl.O();
                    }
                }
                return A_2.a;
            }
            case 1: {
                A0.m composer3 = (A0.m) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl2 = (A0.t_2) composer3;
                    if (composerImpl2.y()) {
                        composerImpl2.O();
                        return A_2.a;
                    }
                }
                // Kind 1 draws the triangle with the flag true; kind 2 below draws it with the
                // flag false.
                HighlightComposables.TooltipTriangle(true, 0L, composer3, 6);
                return A_2.a;
            }
            default: {
                A0.m composer4 = (A0.m) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    A0.t_2 composerImpl3 = (A0.t_2) composer4;
                    if (composerImpl3.y()) {
                        composerImpl3.O();
                        return A_2.a;
                    }
                }
                HighlightComposables.TooltipTriangle(false, 0L, composer4, 6);
                return A_2.a;
            }
        }
    }
}
