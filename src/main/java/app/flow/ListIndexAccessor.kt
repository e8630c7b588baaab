/*
 * Holds a list and a kind number, and when called with an index it reads items[i] in whichever
 * branch kind selects. All 24 branches perform the same read, so kind changes nothing, and an
 * index outside the list makes the read throw instead of returning.
 */
package app.flow

import kotlin.jvm.internal.Lambda

class ListIndexAccessor(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
) : Lambda<Any?>(1), (Int) -> Any? {
    // Reads the item at the index, then yields null for every kind.
    override fun invoke(i: Int): Any? {
        when (kind) {
            0 -> items[i]
            1 -> items[i]
            2 -> items[i]
            3 -> items[i]
            4 -> items[i]
            5 -> items[i]
            6 -> items[i]
            7 -> items[i]
            8 -> items[i]
            9 -> items[i]
            10 -> items[i]
            11 -> items[i]
            12 -> items[i]
            13 -> items[i]
            14 -> items[i]
            15 -> items[i]
            16 -> items[i]
            17 -> items[i]
            18 -> items[i]
            19 -> items[i]
            20 -> items[i]
            21 -> items[i]
            22 -> items[i]
            else -> items[i]
        }
        return null
    }
}
