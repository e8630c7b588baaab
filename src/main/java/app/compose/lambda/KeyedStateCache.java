package app.compose.lambda;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds highlights by integer key in insertion order, together with the key that is currently
 * shown.
 */
public final class KeyedStateCache {

    public final LinkedHashMap<Integer, Highlight> entries;

    public final MutableIntState currentKey = new ParcelableSnapshotMutableIntState(0);

    public KeyedStateCache() {
        SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.entries = new LinkedHashMap<>();
    }

    /**
     * Moves to the smallest key that is greater than the current one. If there
     * is none, the current key becomes 0. When the map is empty, nothing changes.
     */
    public final void advanceToNextKey() {
        List keys = kotlin.collections.CollectionsKt.sorted((Iterable) this.entries.keySet());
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
            // The keys are sorted, so this finds the smallest key above the current one.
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

    /**
     * Moves to the largest key below the current one; from the smallest key it goes back to 0.
     * When the current key is 0, nothing changes.
     */
    public final void advanceToPreviousKey() {
        List keys = kotlin.collections.CollectionsKt.sorted((Iterable) this.entries.keySet());
        int intValue = ((Number) this.currentKey.getValue()).intValue();
        if (intValue == 0) {
            return;
        }
        Integer previous = null;
        ListIterator it = keys.listIterator(keys.size());
        while (it.hasPrevious()) {
            Integer key = (Integer) it.previous();
            if (key.intValue() < intValue) {
                previous = key;
                break;
            }
        }
        this.currentKey.setValue(previous != null ? previous.intValue() : 0);
    }
}
