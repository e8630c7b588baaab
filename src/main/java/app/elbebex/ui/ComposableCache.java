/*
 * Creates two I0.d_2 instances once, during class initialization, each wrapping a singleton:
 * errorIconStyle holds SpacerItem and errorStyle holds ErrorIconComposable, each with its own
 * fixed int key and false.
 */
package app.elbebex.ui;

/**
 * Composable lambda instances shared by this package.
 */
public abstract class ComposableCache {
    public static final I0.d_2 errorIconStyle;
    public static final I0.d_2 errorStyle;

    static {
        SpacerItem spacerItem = SpacerItem.INSTANCE;
        errorIconStyle = new I0.d_2(spacerItem, 1354905872, false);
        ErrorIconComposable errorIcon = ErrorIconComposable.INSTANCE;
        errorStyle = new I0.d_2(errorIcon, 2123496998, false);
    }
}
