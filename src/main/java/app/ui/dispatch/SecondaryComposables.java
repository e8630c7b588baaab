/*
 * Creates two ComposableLambda values once during static initialization, wrapping
 * WalletContentLambdas.tourContent and WalletContentLambdas.summaryCard in turn.
 */
package app.ui.dispatch;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SecondaryComposables {
    public static final ComposableLambda firstComposable;
    public static final ComposableLambda secondComposable;

    static {
        WalletContentLambdas tourContent = WalletContentLambdas.tourContent;
        // Each wrapper keeps its own integer key. Reading either field first runs the initializer,
        // which builds both.
        firstComposable = new ComposableLambdaImpl(1383611916, false, tourContent);
        WalletContentLambdas summaryCard = WalletContentLambdas.summaryCard;
        secondComposable = new ComposableLambdaImpl(209318552, false, summaryCard);
    }
}
