package app.ui.dispatch;

/**
 * Cached composables for the empty card and the empty SECONDARY content.
 */
public abstract class ComposableCache {
    public static final I0.d_2 primaryComposable;
    public static final I0.d_2 secondaryComposable;

    static {
        WalletContentLambdas emptyCard = WalletContentLambdas.emptyCard;
        // Each wrapper has its own fixed group key; reusing a key for a different body would
        // confuse recomposition.
        primaryComposable = new I0.d_2(emptyCard, 1015701635, false);
        IconTextContent secondary = IconTextContent.SECONDARY;
        secondaryComposable = new I0.d_2(secondary, -478793094, false);
    }
}
