/*
 * Builds a lookup array sized to the number of PaybackStatus constants, filled once in a static
 * initializer for switch statements to read.
 */
package app.dispatch4;

import payback.PaybackStatus;

/**
 * Ordinal lookup table for switches over {@link PaybackStatus}.
 */
public abstract class PaybackStatusMapping {

    public static final int[] $SwitchMap$payback$PaybackStatus;

    static {
        // Entries start at 0. Writing indices 1 through 4 requires at least five constants, since
        // only NoSuchFieldError is caught below.
        int[] map = new int[PaybackStatus.values().length];
        // If the constant is missing at run time, the field read throws NoSuchFieldError before
        // the write, so that entry stays 0.
        try {
            PaybackStatus status = PaybackStatus.PAYBACK_IN_PROGRESS;
            map[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            PaybackStatus status = PaybackStatus.PAYBACK_IN_PROGRESS;
            map[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            PaybackStatus status = PaybackStatus.PAYBACK_IN_PROGRESS;
            map[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            PaybackStatus status = PaybackStatus.PAYBACK_IN_PROGRESS;
            map[4] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$payback$PaybackStatus = map;
    }
}
