/*
 * Builds two shared ComposableLambda instances at class load from the first and second
 * ComparisonSlotContent values. Each gets its own integer key and false as the last argument.
 */
package app.comparisontable;

import lambdas.ComposableLambda;

public abstract class ComposeLambdas4 {

    public static final ComposableLambda lambdaA;
    public static final ComposableLambda lambdaB;

    static {
        ComparisonSlotContent firstContent = ComparisonSlotContent.first;
        lambdaA = new ComposableLambda(firstContent, 793126218, false);

        ComparisonSlotContent secondContent = ComparisonSlotContent.second;
        lambdaB = new ComposableLambda(secondContent, 452599618, false);
    }
}
