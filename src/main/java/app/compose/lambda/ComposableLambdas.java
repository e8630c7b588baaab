package app.compose.lambda;

public abstract class ComposableLambdas {
    public static final I0.d_2 firstLambda;
    public static final I0.d_2 secondLambda;

    static {
        // Built but never stored.
        new I0.d_2(ComposableLambdaInvoker.KIND_ZERO, 1638031643, false);
        // Each lambda pairs an invoker kind with a fixed integer key; the keys must stay unchanged
        // for each slot.
        firstLambda = new I0.d_2(ComposableLambdaInvoker.KIND_ONE, 1317312707, false);
        secondLambda = new I0.d_2(ComposableLambdaInvoker.KIND_TWO, -1955875270, false);
    }
}
