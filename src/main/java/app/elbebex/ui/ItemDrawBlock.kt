/*
 * Places a list of child items in one of several ways chosen by kind, with a LayoutPainter as the
 * argument. Most kinds place every item at (0, 0) using place, placeRelative or placeLayered. Kind
 * 5 instead walks lazy layout items, unpacks each child's stored offset, mirrors it in reverse
 * layouts, adds the item's visual offset and places the child with a layer. Kind 0 differs: its
 * argument is an index, and it only reads that element and returns null.
 */
package app.elbebex.ui

import checks.AssertionLogger
import layout.LayoutPainter
import layout.PlaceableItem
import lazylayout.LazyLayoutItem
import unit.LayoutMath

class ItemDrawBlock(
    val kind: Int,
    val items: ArrayList<*>,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (value as Number).toInt()
                // The element is read and discarded; an index outside 0 until size throws
                // IndexOutOfBoundsException.
                items.get(index)
                return null
            }
            1 -> {
                val renderer = value as LayoutPainter
                for (index in 0 until items.size) {
                    val placeable = items[index] as PlaceableItem
                    renderer.place(placeable, 0, 0)
                }
                return Unit
            }
            2 -> {
                val renderer = value as LayoutPainter
                // Same iterations as the until-size loops; for an empty list the range is 0..-1
                // and runs no iterations.
                for (index in 0..items.lastIndex) {
                    renderer.place(items[index] as PlaceableItem, 0, 0)
                }
                return Unit
            }
            3 -> {
                val renderer = value as LayoutPainter
                for (index in 0 until items.size) {
                    val placeable = items[index] as PlaceableItem
                    renderer.placeRelative(placeable, 0, 0)
                }
                return Unit
            }
            4 -> {
                val renderer = value as LayoutPainter
                for (index in 0 until items.size) {
                    val placeable = items[index] as PlaceableItem
                    renderer.placeLayered(placeable, 0, 0)
                }
                return Unit
            }
            5 -> {
                val renderer = value as LayoutPainter
                for (index in 0 until items.size) {
                    val item = items[index] as LazyLayoutItem
                    // Int.MIN_VALUE marks an item whose layout size was never set;
                    // AssertionLogger.fail is called, and placement continues only if that call
                    // returns.
                    if (item.mainAxisLayoutSize == Int.MIN_VALUE) {
                        AssertionLogger.fail("position() should be called first")
                    }
                    for (childIndex in 0 until item.placeables.size) {
                        val placeable = item.placeables[childIndex] as PlaceableItem
                        // Offsets are stored as x/y pairs and packed into one long (x high, y low).
                        var offset = item.placeableOffsets[childIndex * 2].toLong() shl 32
                        // Masking y keeps a negative value from filling the high x bits with ones,
                        // and toInt restores its sign when read back: y = -5 is stored as
                        // 0xFFFFFFFB and reads as -5.
                        offset = offset or (item.placeableOffsets[childIndex * 2 + 1].toLong() and 0xFFFFFFFFL)
                        val reverseScrolling = item.reverseLayout
                        // In reverse layout one coordinate is mirrored across mainAxisLayoutSize:
                        // y by the child's height when vertical, x by its width when horizontal.
                        // Example: vertical, size 1000, y 100, height 50 gives y 850.
                        if (reverseScrolling) {
                            val mainAxisOffset = if (item.isVertical) {
                                (offset shr 32).toInt()
                            } else {
                                item.mainAxisLayoutSize - (offset shr 32).toInt() -
                                    if (item.isVertical) placeable.height else placeable.width
                            }
                            val crossAxis = if (item.isVertical) {
                                item.mainAxisLayoutSize - (offset and 0xFFFFFFFFL).toInt() -
                                    if (item.isVertical) placeable.height else placeable.width
                            } else {
                                (offset and 0xFFFFFFFFL).toInt()
                            }
                            // Repacks the two coordinates the same way as above, with x high and y
                            // masked low.
                            offset = (mainAxisOffset.toLong() shl 32) or (crossAxis.toLong() and 0xFFFFFFFFL)
                        }
                        offset = LayoutMath.add(offset, item.visualOffset)
                        // Vertical items are placed with placeWithLayer and horizontal ones with
                        // placeRelativeWithLayer.
                        if (item.isVertical) {
                            renderer.placeWithLayer(placeable, offset)
                        } else {
                            renderer.placeRelativeWithLayer(placeable, offset)
                        }
                    }
                }
                return Unit
            }
            6 -> {
                val renderer = value as LayoutPainter
                for (index in 0 until items.size) {
                    val placeable = items[index] as PlaceableItem
                    renderer.place(placeable, 0, 0)
                }
                return Unit
            }
            else -> {
                val renderer = value as LayoutPainter
                for (index in 0 until items.size) {
                    renderer.placeRelative(items[index] as PlaceableItem, 0, 0)
                }
                return Unit
            }
        }
    }
}
