/*
 * Builds five shared ComposableLambdaHolder constants once, in the static initializer. Each wraps
 * one ScreenContentFunction entry together with a fixed int and a false flag. The class is
 * abstract and has no instance members, so it only holds these static values.
 */
package app.atm.locator;

import app.compose.ComposableLambdaHolder;

public abstract class LocatorTransitions {
    public static final ComposableLambdaHolder idleTransition;
    public static final ComposableLambdaHolder loadingTransition;
    public static final ComposableLambdaHolder loadedTransition;
    public static final ComposableLambdaHolder errorTransition;
    public static final ComposableLambdaHolder resetTransition;

    static {
        // Java fills all five holders while the class initializes, before any reader can see them,
        // so these fields are not null when read from outside the class.
        ScreenContentFunction clusterHeaderContent = ScreenContentFunction.clusterHeaderContent;
        idleTransition = new ComposableLambdaHolder(clusterHeaderContent, 1830751019, false);

        ScreenContentFunction spacerSmall = ScreenContentFunction.spacerSmall;
        loadingTransition = new ComposableLambdaHolder(spacerSmall, 660597885, false);

        ScreenContentFunction spacerMedium = ScreenContentFunction.spacerMedium;
        loadedTransition = new ComposableLambdaHolder(spacerMedium, 1946096486, false);


        ScreenContentFunction animatedVisibilityContent = ScreenContentFunction.animatedVisibilityContent;
        errorTransition = new ComposableLambdaHolder(animatedVisibilityContent, 987161130, false);

        ScreenContentFunction mapEmptyStateContent = ScreenContentFunction.mapEmptyStateContent;
        resetTransition = new ComposableLambdaHolder(mapEmptyStateContent, -553780184, false);
    }
}
