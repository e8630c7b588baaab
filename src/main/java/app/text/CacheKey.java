/*
 * Value holder whose hash comes only from text, label and delimiter; entries and weight never
 * affect hashCode.
 */
package app.text;

import java.util.ArrayList;

import app.statements.ui.HashCombiner;

public final class CacheKey {
    public final ArrayList entries;
    public final char delimiter;
    public final double weight;
    public final String label;
    public final String text;

    public CacheKey(ArrayList entries, char delimiter, double number, String label, String text) {
        this.entries = entries;
        this.delimiter = delimiter;
        this.weight = number;
        this.label = label;
        this.text = text;
    }

    public static int combineHash(String text, String label, char delimiter) {
        // Seeds the combine with delimiter * 31, e.g. ',' (44) gives 1364, passes that with 31 and
        // text to HashCombiner, then adds label's hash; label must be non-null or this throws.
        int hash = HashCombiner.combine((delimiter * 31), 31, text);
        return hash + label.hashCode();
    }

    @Override
    public final int hashCode() {
        return combineHash(this.text, this.label, this.delimiter);
    }
}
