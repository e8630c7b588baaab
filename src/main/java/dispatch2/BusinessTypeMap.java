/*
 * Gives each BusinessType a case number from 1 to 4, indexed by ordinal, so switch statements can
 * branch on those integers.
 */
package dispatch2;

import app.wallet4.BusinessType;

// Ordinal lookup table for switches over BusinessType.
public abstract class BusinessTypeMap {
    public static final int[] $SwitchMap$business$BusinessType;

    static {
        // Sized from the enum at run time. A constant missing at run time throws NoSuchFieldError;
        // the error is caught and that slot stays 0, which a switch sends to its default.
        int[] values = new int[BusinessType.values().length];
        try {
            values[BusinessType.SOLE_PROPRIETOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[BusinessType.LLC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[BusinessType.CORP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            values[BusinessType.PARTNERSHIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$business$BusinessType = values;
    }
}
