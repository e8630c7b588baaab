/*
 * Holds one shared ComposableLambda wrapping the PlaceholderContent singleton instance.
 */
package app.account.selmezo;

import composition.ComposableLambda;

public abstract class PopUpToComposables {
    public static final ComposableLambda popUpToLambda =
        new ComposableLambda(PlaceholderContent.instance, -1597861141, false);
}
