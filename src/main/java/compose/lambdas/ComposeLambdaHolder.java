/*
 * Builds six d_2 wrappers once, when the class loads. Four wrap the ComposeLambda singletons and
 * two wrap ComposeContentLambda singletons. Each wrapper gets its own fixed integer key and false
 * as the third argument.
 */
package compose.lambdas;

import I0.d_2;

public abstract class ComposeLambdaHolder {
    public static final d_2 LAMBDA_A;
    public static final d_2 LAMBDA_B;
    public static final d_2 LAMBDA_C;
    public static final d_2 LAMBDA_D;
    public static final d_2 LAMBDA_E;
    public static final d_2 LAMBDA_F;

    static {
        // Because each wrapper is created once, every user of these fields shares the same
        // instances.
        ComposeLambda composeLambda = ComposeLambda.INSTANCE_0;
        LAMBDA_A = new d_2(composeLambda, -209369790, false);
        ComposeLambda composeLambda2 = ComposeLambda.INSTANCE_1;
        LAMBDA_B = new d_2(composeLambda2, -1986378901, false);
        ComposeLambda composeLambda3 = ComposeLambda.INSTANCE_2;
        LAMBDA_C = new d_2(composeLambda3, 2137748938, false);
        ComposeLambda composeLambda4 = ComposeLambda.INSTANCE_3;
        LAMBDA_D = new d_2(composeLambda4, 1966909481, false);
        ComposeContentLambda contentLambda = ComposeContentLambda.INSTANCE_0;
        LAMBDA_E = new d_2(contentLambda, -86218620, false);
        ComposeContentLambda contentLambda2 = ComposeContentLambda.INSTANCE_1;
        LAMBDA_F = new d_2(contentLambda2, 1501811368, false);
    }
}
