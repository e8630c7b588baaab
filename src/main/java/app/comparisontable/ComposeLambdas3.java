/*
 * Builds two shared ComposableLambda instances at class load. Each wraps one of the
 * EmptyContentLambda singletons under its own integer key.
 */
package app.comparisontable;

import lambdas.ComposableLambda;

public abstract class ComposeLambdas3 {

    public static final ComposableLambda lambdaA;
    public static final ComposableLambda lambdaB;

    static {
        EmptyContentLambda noOp = EmptyContentLambda.NO_OP;
        lambdaA = new ComposableLambda(noOp, 988114954, false);

        EmptyContentLambda noOpAlt = EmptyContentLambda.NO_OP_ALT;
        lambdaB = new ComposableLambda(noOpAlt, 1685964901, false);
    }
}
