/*
 * Serves a slice of a backing immutable list by holding a start offset and a length, never a copy.
 * get shifts the index by the offset, and subList builds another view on the same backing list.
 */
package ao;

import java.util.List;

import app.statements.ui.ListBounds;

import um.IndexedListBase;

// Read-only view of a range of another list.
public final class SubListView extends IndexedListBase implements SizedList {
    public final bo.BaseImmutableList backingList;
    public final int length;
    public final int offset;

    public SubListView(bo.BaseImmutableList backingList, int fromIndex, int toIndex) {
        super(0);
        this.backingList = backingList;
        this.offset = fromIndex;
        // The range is checked against the backing list's size after offset is stored, and length
        // is set only once the check returns.
        ListBounds.checkRangeIndexes(fromIndex, toIndex, backingList.getSize());
        this.length = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        ListBounds.checkElementIndex(index, this.length);
        // Index shifting example: with offset 2, get(1) reads backing element 3.
        return this.backingList.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ListBounds.checkRangeIndexes(fromIndex, toIndex, this.length);
        bo.BaseImmutableList list = this.backingList;
        int i = this.offset;
        // Bounds are shifted onto the original backing list, so nested views do not stack: offset
        // 2 with subList(1, 3) gives a view of backing indexes 3 to 5, end exclusive.
        return new SubListView(list, fromIndex + i, i + toIndex);
    }
}
