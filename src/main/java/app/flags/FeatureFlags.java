package app.flags;

/**
 * Holds a single global on/off flag.
 */
public final class FeatureFlags {
    /**
     * Mutable static with no synchronization; starts false.
     */
    public static boolean enabled = false;
}
