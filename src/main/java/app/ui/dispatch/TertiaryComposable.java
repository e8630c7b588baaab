package app.ui.dispatch;

/**
 * Cached composable wrapping the list item content.
 */
public abstract class TertiaryComposable {
    public static final I0.d_2 composable;

    static {
        WalletContentLambdas listItem = WalletContentLambdas.listItem;
        // The group key is fixed and must stay unique among the cached wrappers.
        composable = new I0.d_2(listItem, -119934102, false);
    }
}
