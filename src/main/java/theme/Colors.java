/*
 * Two static ComposableLambda values built once at class load from ColorsContent's primary and
 * secondary content.
 */
package theme;

import composition.ComposableLambda;

public abstract class Colors {

    public static final ComposableLambda PRIMARY = new ComposableLambda(ColorsContent.primaryContent, -233650431, false);

    public static final ComposableLambda SECONDARY = new ComposableLambda(ColorsContent.secondaryContent, 334990184, false);
}
