package app.ui.compose3;

import composable.ComposableLambda;

/**
 * Composable lambdas wrapping the icon content variants.
 */
public abstract class ComposableSingletons {
    /**
     * Each lambda wraps one IconContent variant under its own fixed key; the false argument is
     * passed unchanged to ComposableLambda.
     */
    public static final ComposableLambda
            LAMBDA_A = new ComposableLambda(
            IconContent.PREVIEW_0,
            1741400924, false),

            LAMBDA_B = new ComposableLambda(
                    IconContent.PREVIEW_1,
                    -1167900155, false),

            LAMBDA_C = new ComposableLambda(
                    IconContent.PREVIEW_2,
                    -1409597468, false),

            LAMBDA_D = new ComposableLambda(
                    IconContent.PREVIEW_3,
                    -1651294781, false);
}
