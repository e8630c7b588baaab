package app.pricing;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

/**
 * Preset amounts offered in the small and the large range.
 */
public abstract class PricePresets {
    public static final ImmutableList<Integer> LARGE_PRESETS;
    public static final ImmutableList<Integer> SMALL_PRESETS;

    static {
        // Both lists hold exactly three values, and PresetOptions reads indices 0, 1 and 2, so a
        // shorter list would fail there.
        SMALL_PRESETS = ExtensionsKt.toImmutableList(new Integer[]{10, 25, 50});
        LARGE_PRESETS = ExtensionsKt.toImmutableList(new Integer[]{100, 250, 500});
    }
}
