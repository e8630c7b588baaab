/*
 * Filled once during class initialization. Any ordinal left unassigned stays 0, which matches no
 * case number, so a switch over it reaches its default.
 */
package app.pricing.switchmap;

import pricing.PricingType;

// Maps PricingType ordinals to the case numbers used by switch statements.
public abstract class PricingTypeSwitchMap {
    public static final int[] $SwitchMap$pricing$PricingType;

    static {
        int[] map = new int[PricingType.values().length];
        // Each assignment is guarded on its own, so a constant missing at run time leaves only its
        // slot at 0 instead of aborting initialization.
        try {
            map[PricingType.PRICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PricingType.FLAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PricingType.PERCENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pricing$PricingType = map;
    }
}
