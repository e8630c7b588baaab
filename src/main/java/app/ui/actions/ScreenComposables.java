package app.ui.actions;

public abstract class ScreenComposables {
    /**
     * Single shared wrapper around the one stateless ScreenContent instance.
     */
    public static final I0.d_2 screenContentLambda = new I0.d_2(ScreenContent.INSTANCE, -340412844, false);
}
