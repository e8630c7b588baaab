/*
 * Holds two ComposableLambda values that the static initializer builds once, one wrapping
 * WalletContentLambdas.emptyCard and one wrapping IconTextContent.SECONDARY.
 */
package app.ui.dispatch;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableCache {
    public static final ComposableLambda primaryComposable;
    public static final ComposableLambda secondaryComposable;

    static {
        WalletContentLambdas emptyCard = WalletContentLambdas.emptyCard;
        // Each wrapper gets its own fixed integer key and false as its tracked flag.
        primaryComposable = new ComposableLambdaImpl(1015701635, false, emptyCard);
        IconTextContent secondary = IconTextContent.SECONDARY;
        secondaryComposable = new ComposableLambdaImpl(-478793094, false, secondary);
    }
}
