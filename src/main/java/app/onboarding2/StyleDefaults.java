/*
 * Holds one shared ComposableLambda, created once when the class initializes.
 */
package app.onboarding2;

import composables.ComposableLambda;

public abstract class StyleDefaults {
    public static final ComposableLambda defaultStyle = new ComposableLambda(AutoContributionsAction.INSTANCE$1, -1073746651, false);
}
