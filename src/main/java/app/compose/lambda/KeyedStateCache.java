package app.compose.lambda;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds highlights by integer key in insertion order, together with the key that is currently
 * shown.
 */
public final class KeyedStateCache {

    public final LinkedHashMap entries;

    public final ParcelableSnapshotMutableIntState currentKey = new ParcelableSnapshotMutableIntState(0);

    public KeyedStateCache() {
        SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.entries = new LinkedHashMap<>();
    }

    /**
     * Moves to the first key, in insertion order, that is greater than the current one. If there
     * is none, the current key becomes 0. When the map is empty, nothing changes.
     */
    public final void advanceToNextKey() {
        List keys = kotlin.collections.CollectionsKt.toList((Iterable) this.entries.keySet());
        if (keys.isEmpty()) {
            return;
        }
        int intValue = ((Number) this.currentKey.getValue()).intValue();
        Iterator it = keys.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            // This search follows insertion order, not numeric order. For example, with keys [3,
            // 1, 2] and a current key of 1, the next key is 3.
            if (((Number) next).intValue() > intValue) {
                break;
            }
        }
        Integer num = (Integer) next;
        if (num != null) {
            this.currentKey.setValue(num);
        } else {
            this.currentKey.setValue(0);
        }
    }
}
