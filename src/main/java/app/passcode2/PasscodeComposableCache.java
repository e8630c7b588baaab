/*
 * Keeps one d_2, built from ComposeLambda.INSTANCE when the class initializes.
 */
package app.passcode2;

import I0.d_2;

public abstract class PasscodeComposableCache {
    public static final d_2 composable;

    static {
        ComposeLambda lambda = ComposeLambda.INSTANCE;
        composable = new d_2(lambda, -1894108308, false);
    }
}
