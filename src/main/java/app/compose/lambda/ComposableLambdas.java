/*
 * Holds composable lambdas built once when the class loads, each wrapping a shared
 * ComposableLambdaInvoker kind. firstLambda draws the tooltip triangle with flag true and
 * secondLambda with flag false.
 */
package app.compose.lambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;

    static {
        // Built but never stored.
        new ComposableLambdaImpl(1638031643, false, ComposableLambdaInvoker.KIND_ZERO);
        firstLambda = new ComposableLambdaImpl(1317312707, false, ComposableLambdaInvoker.KIND_ONE);
        secondLambda = new ComposableLambdaImpl(-1955875270, false, ComposableLambdaInvoker.KIND_TWO);
    }
}
