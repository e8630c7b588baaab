package app.auth;

import com.alleria.models.api.wallet.Transaction;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Sorts transactions newest first by their zoned timestamp.
 */
public final class TransactionDateComparator implements Comparator {
    // Arguments are swapped, so the order is descending.
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Transaction) obj2).getZonedTimestamp(), ((Transaction) obj).getZonedTimestamp());
    }
}
