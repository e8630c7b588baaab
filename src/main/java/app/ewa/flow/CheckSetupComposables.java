/*
 * Holds one composable lambda, built once when the class loads, that wraps the shared
 * CheckSetupContent instance under a fixed integer key.
 */
package app.ewa.flow;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CheckSetupComposables {
    public static final ComposableLambda CONTENT_LAMBDA;

    static {
        CheckSetupContent checkSetupContent = CheckSetupContent.INSTANCE;
        CONTENT_LAMBDA = new ComposableLambdaImpl(-1976899681, false, checkSetupContent);
    }
}
