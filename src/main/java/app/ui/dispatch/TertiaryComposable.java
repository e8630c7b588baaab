/*
 * Holds one ComposableLambda, built once when the class initializes, that wraps
 * WalletContentLambdas.listItem under its own integer key.
 */
package app.ui.dispatch;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TertiaryComposable {
    public static final ComposableLambda composable;

    static {
        WalletContentLambdas listItem = WalletContentLambdas.listItem;
        composable = new ComposableLambdaImpl(-119934102, false, listItem);
    }
}
