package app.ui;

/**
 * Creates the shared composable lambdas once, when the class loads.
 */
public abstract class LambdaHolder {
    public static final I0.d_2 primaryLambda;

    static {
        ContentPreview contentPreview = ContentPreview.INSTANCE;
        primaryLambda = new I0.d_2(contentPreview, 300912895, false);
        LambdaPreview lambdaPreview = LambdaPreview.INSTANCE;
        // Only the first lambda is kept in a field; this second one is built and not stored.
        new I0.d_2(lambdaPreview, -986405213, false);
    }

}
