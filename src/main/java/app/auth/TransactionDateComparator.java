package app.auth;

import com.alleria.models.api.wallet.Transaction;
import com.google.android.gms.internal.measurement.ValueComparisons;

import java.util.Comparator;

/**
 * Sorts transactions newest first by their zoned timestamp.
 */
public final class TransactionDateComparator implements Comparator {
    // Arguments are swapped, so the order is descending.
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ValueComparisons.compareValues(((Transaction) obj2).getZonedTimestamp(), ((Transaction) obj).getZonedTimestamp());
    }
}
