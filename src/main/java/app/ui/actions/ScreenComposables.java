/*
 * Holds one shared composable lambda that wraps the ScreenContent singleton and is created once
 * when the class loads.
 */
package app.ui.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenComposables {
    public static final ComposableLambda screenContentLambda = new ComposableLambdaImpl(-340412844, false, ScreenContent.INSTANCE);
}
