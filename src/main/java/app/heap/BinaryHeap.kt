/*
 * Keeps ConversationsViewModel entries in an array-backed min-heap ordered by their compareTo, and
 * stores each entry's array position in its index field so an entry can be removed from the
 * middle. add appends and sifts up, removeAt fills the gap with the last entry and sifts it up or
 * down, and swap keeps slots and index fields in step. The count is read and written through
 * sizeUpdater.
 */
package app.heap

import coroutines.ConversationsViewModel
import coroutines.LoadEditProfileStateContinuation
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Binary heap (priority queue).
 */
public open class BinaryHeap {

    @JvmField
    public var items: Array<ConversationsViewModel?>? = null
    @Volatile
    private var `_size$volatile`: Int = 0

    public fun add(o: ConversationsViewModel) {
        o.setHeap(this as LoadEditProfileStateContinuation)
        var items = this.items
        if (items == null) {
            items = arrayOfNulls(4)
            this.items = items
        } else if (sizeUpdater.get(this) >= items.size) {
            // A full array doubles, so a size of 4 grows to 8.
            items = items.copyOf(sizeUpdater.get(this) * 2)
            this.items = items
        }
        val index = sizeUpdater.get(this)
        sizeUpdater.set(this, index + 1)
        items[index] = o
        o.index = index
        siftUp(index)
    }

    public fun removeAt(index: Int): ConversationsViewModel {
        val items = this.items!!
        // Decrementing first makes the size point at the last occupied slot, which is swapped into
        // the gap.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1)
        var i = index
        if (i < sizeUpdater.get(this)) {
            swap(i, sizeUpdater.get(this))
            val parent = (i - 1) / 2
            // A moved entry smaller than its parent can only rise; otherwise it sinks toward the
            // smaller child.
            if (i > 0 && items[i]!!.compareTo(items[parent]!!) < 0) {
                swap(i, parent)
                siftUp(parent)
            } else {
                while (true) {
                    var left = 2 * i + 1
                    if (left >= sizeUpdater.get(this)) break
                    val items = this.items!!
                    var smallerChild = left // assume left is smaller initially
                    val right = 2 * i + 2
                    if (right < sizeUpdater.get(this) &&
                        items[right]!!.compareTo(items[left]!!) < 0
                    ) {
                        smallerChild = right // right child is smaller
                    }
                    if (items[i]!!.compareTo(items[smallerChild]!!) <= 0)
                        break // parent is not greater than its child -- heap order holds
                    swap(i, smallerChild)
                    // continue down the heap following smaller child
                    i = smallerChild
                }
            }
        }
        // After any swaps the removed entry sits in the old last slot, so it is detached, its
        // index is reset and the slot is nulled.
        val result = items[sizeUpdater.get(this)]!!
        result.setHeap(null)
        result.index = -1
        items[sizeUpdater.get(this)] = null
        return result
    }

    public fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val items = this.items!!
            val parent = (i - 1) / 2
            // Stops when the parent is not greater, so equal entries are left in place.
            if (items[parent]!!.compareTo(items[i]!!) <= 0) break
            swap(i, parent)
            // continue up the heap following parent
            i = parent
        }
    }

    /**
     * Both index fields are rewritten so they match the new positions.
     */
    public fun swap(first: Int, second: Int) {
        val items = this.items!!
        val fst = items[second]!!
        val snd = items[first]!!
        items[first] = fst
        items[second] = snd
        fst.index = first
        snd.index = second
    }

    public companion object {
        @Suppress("RemoveExplicitTypeArguments")
        @JvmField
        public val sizeUpdater = AtomicIntegerFieldUpdater.newUpdater<BinaryHeap>(
            BinaryHeap::class.java,
            "_size\$volatile"
        )
    }
}
