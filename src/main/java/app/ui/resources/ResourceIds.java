/*
 * Holds a static array containing a single int value.
 */
package app.ui.resources;

public abstract class ResourceIds {
    public static final int[] resourceIds = {
        2130969867
    };
}
