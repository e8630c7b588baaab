/*
 * Parses a decimal string into a non-negative int, clamping large values to Integer.MAX_VALUE and
 * negatives to 0, with a fallback for null or bad input.
 */
package app.actions;

import printing.PrinterSpec;
import printing.PrinterSpecFactory;

public abstract class SafeInt {
    public static final PrinterSpec flowState = PrinterSpecFactory.create(
        new ActionDispatcher(7)
    );

    public static final int parseIntClamped(
        int defaultValue, String value
    ) {
        if (value != null) {
            try {
                // Parsing as a long lets "3000000000" clamp to Integer.MAX_VALUE and "-7" clamp to
                // 0; "abc" or a number past the long range returns defaultValue.
                long longValue = Long.parseLong(value);
                if (longValue > Integer.MAX_VALUE) {
                    return Integer.MAX_VALUE;
                }

                if (longValue >= 0L) {
                    return (int)longValue;
                }

                return 0;
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        return defaultValue;
    }
}
