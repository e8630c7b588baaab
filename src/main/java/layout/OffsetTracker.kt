/*
 * Caches one horizontal offset for a text position, or accumulates float deltas into that same
 * cached value. trackAccurateOffset holds a LayoutHost or a DeltaProvider, depending on the
 * constructor used. computeOffset casts it to LayoutHost and accumulateOffset to DeltaProvider, so
 * each method works only on an instance built with the matching constructor.
 */
package layout

import x1.LayoutHelpers
import x1.LayoutHost

class OffsetTracker {
    @JvmField
    val trackAccurateOffset: Any
    @JvmField
    var cachedKey: Int
    @JvmField
    var cachedOffset = 0.0f

    constructor(trackAccurateOffset: LayoutHost) {
        this.trackAccurateOffset = trackAccurateOffset
        // Starts at -1, so the first lookup cannot hit for any nonnegative index.
        this.cachedKey = -1
    }

    constructor(initialIndex: Int, trackAccurateOffset: DeltaProvider) {
        this.cachedKey = initialIndex
        this.trackAccurateOffset = trackAccurateOffset
    }

    fun computeOffset(
        index: Int,
        isRtl: Boolean,
        measureNewOffset: Boolean,
        findLineStart: Boolean
    ): Float {
        val layoutHost = trackAccurateOffset as LayoutHost
        var isAtLineBoundary = false
        // Line-boundary detection runs only for RTL, so LTR calls only ever produce variants 1 and
        // 3.
        if (isRtl) {
            val line = LayoutHelpers.getLineForOffset(layoutHost.layout, index, isRtl)
            val start = layoutHost.layout.getLineStart(line)
            val end = layoutHost.getLineEnd(line)
            if (index == start || index == end) {
                isAtLineBoundary = true
            }
        }
        // The cache key packs the index together with one of four position variants.
        val key = (index * 4) + when {
            findLineStart && isAtLineBoundary -> 0
            findLineStart -> 1
            isAtLineBoundary -> 2
            else -> 3
        }
        // A hit needs the exact key from the last stored call. For example, index 5 with
        // findLineStart and no boundary gives 5*4+1 = 21.
        if (cachedKey == key) {
            return cachedOffset
        }
        val raw = if (findLineStart) {
            layoutHost.getPrimaryHorizontal(index, isRtl)
        } else {
            layoutHost.getSecondaryHorizontal(index, isRtl)
        }
        // Only measured calls replace the cache; other calls return the fresh value and leave the
        // stored key and offset as they were.
        if (measureNewOffset) {
            cachedKey = key
            cachedOffset = raw
        }
        return raw
    }

    suspend fun accumulateOffset(delta: Float) {
        val value = (trackAccurateOffset as DeltaProvider).invoke(delta) as Number
        // Adds to cachedOffset without touching cachedKey.
        cachedOffset += value.toFloat()
    }
}
