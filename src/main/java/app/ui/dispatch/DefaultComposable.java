package app.ui.dispatch;

/**
 * Holds the composable wrapping TERTIARY content, which draws the same icon as PRIMARY.
 */
public abstract class DefaultComposable {
    public static final I0.d_2 defaultComposable;

    static {
        IconTextContent content = IconTextContent.TERTIARY;
        // The group key is fixed and distinct from the other cached wrappers.
        defaultComposable = new I0.d_2(content, 1892898641, false);
    }
}
