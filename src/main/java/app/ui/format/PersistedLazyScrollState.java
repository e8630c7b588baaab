package app.ui.format;

/**
 * Value holder for a lazy list position, namely the first visible item index and its pixel offset.
 */
public final class PersistedLazyScrollState {

    public final int firstVisibleItemIndex;
    public final int firstVisibleItemOffset;

    public PersistedLazyScrollState(int i, int i2) {
        this.firstVisibleItemIndex = i;
        this.firstVisibleItemOffset = i2;
    }

    /**
     * Two states are equal only when both the index and the offset match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersistedLazyScrollState)) {
            return false;
        }
        PersistedLazyScrollState persistedLazyScrollState = (PersistedLazyScrollState) obj;
        return this.firstVisibleItemIndex == persistedLazyScrollState.firstVisibleItemIndex && this.firstVisibleItemOffset == persistedLazyScrollState.firstVisibleItemOffset;
    }

    public final int hashCode() {
        // The standard 31-multiplier combination, so for index 2 and offset 5 the hash is 2*31+5 =
        // 67.
        return Integer.hashCode(this.firstVisibleItemOffset) + (Integer.hashCode(this.firstVisibleItemIndex) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PersistedLazyScrollStateData(firstVisibleItemIndex=");
        sb.append(this.firstVisibleItemIndex);
        sb.append(", firstVisibleItemOffset=");
        return sb.append(this.firstVisibleItemOffset).append(")").toString();
    }
}
