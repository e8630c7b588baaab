/*
 * Number helpers: a message for an empty random range, a seeded XorShiftState, and rounding by
 * shifting into the positive range and truncating.
 */
package app.statements.ui;

import random.XorShiftState;

public abstract class RandomUtils {
    public static final int DEFAULT_SEED = 0;

    public static final String randomRangeMessage(Number number, Number other) {
        return "Random range is empty: [" + number + ", " + other + ").";
    }

    /**
     * For initBits 0x0000000100000002, low is 2, high is 1, notLow is -3 and s5 is (2 << 10) ^ (1
     * >>> 4) = 2048; the first 64 outputs of next() are discarded before the state is returned.
     */
    public static final XorShiftState createRandom(long initBits) {
        int low = (int) initBits;
        int high = (int) (initBits >> 32);
        int notLow = ~low;
        XorShiftState state = new XorShiftState();
        state.s0 = low;
        state.s1 = high;
        state.s2 = 0;
        state.s3 = 0;
        state.s4 = notLow;
        state.s5 = (low << 10) ^ (high >>> 4);
        if ((low | high | notLow) == 0) throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
        for (int i = 0; i < 64; i++) state.next();
        return state;
    }

    // Rounds up by shifting into positive range before truncating; valid above -16384.
    public static int fastCeil(float value) {
        // For 1.2f the sum truncates to 16386, giving 2; for 2.0f it is just under 16387, still
        // 16386, so whole numbers come back unchanged.
        return (int) (value + 16384.999999999996) - 16384;
    }

    // Rounds down by shifting into positive range before truncating; valid above -16384.
    public static int fastFloor(float value) {
        // For -1.5f the sum is 16382.5, which truncates to 16382, giving -2.
        return (int) (value + 16384.0) - 16384;
    }
}
