package app.ui.appbar;

/**
 * Holds the shared spacer lambdas wrapped in I0.d_2, each under a fixed integer key.
 */
public abstract class LambdaHolder {
    public static final I0.d_2 primaryKeyedLambda;
    public static final I0.d_2 secondaryKeyedLambda;

    static {
        // Each wrapper needs its own key; if both used the same one they would not be told apart.
        primaryKeyedLambda = new I0.d_2(SpacerLambda.primarySpacer, -153496476, false);
        secondaryKeyedLambda = new I0.d_2(SpacerLambda.secondarySpacer, 2009839390, false);
    }
}
