package app.pricing;

import ao.d_2;
import bo.h_2;
import um.m;

/**
 * Preset amounts offered in the small and the large range.
 */
public abstract class PricePresets {
    public static final d_2 LARGE_PRESETS;
    public static final d_2 SMALL_PRESETS;

    static {
        final h_2 companion = h_2.b;
        // Both lists hold exactly three values, and PresetOptions reads indices 0, 1 and 2, so a
        // shorter list would fail there.
        SMALL_PRESETS = companion.c(m.e(new Integer[]{10, 25, 50}));
        LARGE_PRESETS = companion.c(m.e(new Integer[]{100, 250, 500}));
    }
}
