/*
 * Builds, once at class load, an array indexed by TransactionType2 ordinal that maps CASH_OUT to 1
 * and CONTRIBUTION to 2. A constant absent at run time is skipped, and its slot stays 0.
 */
package app.frequency;

/**
 * Ordinal lookup table for switches over {@link TransactionType2}.
 */
public abstract class TransactionMapping {
    public static final int[] $SwitchMap$app$frequency$TransactionType2;

    static {
        int[] map = new int[TransactionType2.values().length];
        try {
            map[TransactionType2.CASH_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[TransactionType2.CONTRIBUTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$frequency$TransactionType2 = map;
    }
}
