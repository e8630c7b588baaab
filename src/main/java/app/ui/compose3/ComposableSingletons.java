package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Composable lambdas wrapping the icon content variants.
 */
public abstract class ComposableSingletons {
    /**
     * Each lambda wraps one IconContent variant under its own fixed key; the false argument is
     * passed unchanged to ComposableLambdaImpl.
     */
    public static final ComposableLambda
            LAMBDA_A = new ComposableLambdaImpl(1741400924, false, IconContent.PREVIEW_0),

            LAMBDA_B = new ComposableLambdaImpl(-1167900155, false, IconContent.PREVIEW_1),

            LAMBDA_C = new ComposableLambdaImpl(-1409597468, false, IconContent.PREVIEW_2),

            LAMBDA_D = new ComposableLambdaImpl(-1651294781, false, IconContent.PREVIEW_3);
}
