package app.util;

import kotlin.comparisons.ComparisonsKt;

import auth.AuthResult;

import java.util.Comparator;

/**
 * One comparator class for two element types; mode picks which cast is made.
 */
public final class SortComparator implements Comparator {

    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    // Mode 0 compares by sort key with the arguments swapped; any other mode by the string value.
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Arguments are swapped, so sort keys come out in descending order.
                return ComparisonsKt.compareValues(((OpenValnoDexAction) obj2).sortKey, ((OpenValnoDexAction) obj).sortKey);
            default:
                // Elements must be AuthResult with a String value, or the cast throws.
                return ComparisonsKt.compareValues((String) ((AuthResult) obj).value, (String) ((AuthResult) obj2).value);
        }
    }
}
