package app.ui.dispatch;

/**
 * Holds the composable singleton wrapping the PRIMARY icon content.
 */
public abstract class IconTextComposable {
    public static final I0.d_2 iconTextComposable;

    static {
        IconTextContent content = IconTextContent.PRIMARY;
        // The integer is the composable group key and must stay stable for recomposition to match;
        // false marks it non-tracking.
        iconTextComposable = new I0.d_2(content, -1542446320, false);
    }

}
