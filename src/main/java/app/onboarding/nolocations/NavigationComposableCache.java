/*
 * Wraps the NavigationComposable singleton once, at class load, in one ComposableLambdaImpl with a
 * fixed key, so every user shares the same wrapper.
 */
package app.onboarding.nolocations;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class NavigationComposableCache {
    public static final ComposableLambdaImpl composableLambda;

    static {
        NavigationComposable lambda = NavigationComposable.INSTANCE;
        composableLambda = new ComposableLambdaImpl(lambda, -250125293, false);
    }
}
