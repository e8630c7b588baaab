/*
 * Builds, once at class load, an array indexed by Period ordinal that maps DAILY to 1, WEEKLY to 2
 * and MONTHLY to 3. A constant absent at run time is skipped through NoSuchFieldError, and its
 * slot stays 0.
 */
package app.frequency;

/**
 * Ordinal lookup table for switches over {@link Period}.
 */
public abstract class PeriodMapping {
    public static final int[] $SwitchMap$app$frequency$Period;

    static {
        int[] map = new int[Period.values().length];
        try {
            map[Period.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Period.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Period.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$frequency$Period = map;
    }
}
