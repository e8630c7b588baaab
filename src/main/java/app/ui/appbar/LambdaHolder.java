package app.ui.appbar;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds the shared spacer lambdas wrapped in ComposableLambda, each under a fixed integer key.
 */
public abstract class LambdaHolder {
    public static final ComposableLambda primaryKeyedLambda;
    public static final ComposableLambda secondaryKeyedLambda;

    static {
        // Each wrapper needs its own key; if both used the same one they would not be told apart.
        primaryKeyedLambda = new ComposableLambdaImpl(-153496476, false, SpacerLambda.primarySpacer);
        secondaryKeyedLambda = new ComposableLambdaImpl(2009839390, false, SpacerLambda.secondarySpacer);
    }
}
