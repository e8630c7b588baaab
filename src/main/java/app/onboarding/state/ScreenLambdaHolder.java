/*
 * Holds one shared ComposableLambda wrapping ScreenContentLambda.INSTANCE, created once when the
 * class loads.
 */
package app.onboarding.state;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ScreenLambdaHolder {
    public static final ComposableLambda lambda = new ComposableLambda(ScreenContentLambda.INSTANCE, -885872307, false);
}
