package flags;

/**
 * One class serves many flag sources; kind picks which value getValue returns.
 * The flag bodies R8 merged in here were Play services measurement internals (phenotype flags)
 * and a CameraX quirk check, none of them the app's own; the app only builds FeatureFlags(0).
 */
public final class FeatureFlags {
    public final int kind;

    public FeatureFlags(int kind) {
        this.kind = kind;
    }

    /** No app kind has a flag value of its own. */
    public Object getValue() {
        return null;
    }

    public String resolve(String str, String defaultVal) {
        // Always returns null and ignores the default value given.
        return null;
    }
}
