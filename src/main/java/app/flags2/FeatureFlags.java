/*
 * Holds one process-wide mutable boolean that starts out false until some code sets it.
 */
package app.flags2;

public final class FeatureFlags {

    public static boolean enabled;

}
