package app.account.profile;

/**
 * Holds the shared composable wrapper built around ScreenContent.
 */
public abstract class DefaultTransition {
    public static final I0.d_2 DefaultTransition;

    static {
        // The numeric key must stay stable, since Compose uses it to identify the group.
        DefaultTransition = new I0.d_2(ScreenContent.INSTANCE, -873160273, false);
    }
}
