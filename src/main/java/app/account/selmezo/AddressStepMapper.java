/*
 * Maps between raw steps and display steps: toDisplay folds raw 2 and 3 into 2 and caps at 4,
 * while toRaw never yields raw 2 and caps at 5.
 */
package app.account.selmezo;

import input.StepMapping;

public final class AddressStepMapper implements StepMapping {
    @Override
    public final int toDisplay(int step) {
        // Negative steps pass through unchanged in both directions.
        if (step <= 2) {
            return step;
        }

        if (step <= 4) {
            return step - 1;
        }

        return 4;
    }

    @Override
    public final int toRaw(int step) {
        if (step <= 1) {
            return step;
        }

        if (step <= 3) {
            return step + 1;
        }

        return 5;
    }
}
