/*
 * Holds a 128-bit value as two longs, with a more significant than b. Ordering compares a, then b,
 * both as unsigned numbers; equality needs both halves equal.
 */
package Zn

import java.io.Serializable
import app.ui5.u6_2

class b_2(
    @JvmField val a: Long,
    @JvmField val b: Long,
) : Comparable<b_2>, Serializable {

    companion object {
        @JvmField
        val c = b_2(0, 0)
    }

    override fun compareTo(other: b_2): Int = when {
        // Unsigned order puts -1L, with all bits set, after 1L.
        a != other.a -> java.lang.Long.compareUnsigned(a, other.a)
        else -> java.lang.Long.compareUnsigned(b, other.b)
    }

    override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is b_2 -> false
            else -> a == other.a && b == other.b
        }

    override fun hashCode(): Int = (a xor b).hashCode()

    override fun toString(): String {
        // 36 characters for "8-4-4-4-12" format.
        val dst = ByteArray(36)

        u6_2.c(a, dst, 0, 0, 4)
        // Dashes go at indexes 8, 13, 18 and 23; a fills the first three groups and b the last
        // two.
        dst[8] = '-'.code.toByte()
        u6_2.c(a, dst, 9, 4, 6)
        dst[13] = '-'.code.toByte()
        u6_2.c(a, dst, 14, 6, 8)
        dst[18] = '-'.code.toByte()
        u6_2.c(b, dst, 19, 0, 2)
        dst[23] = '-'.code.toByte()
        u6_2.c(b, dst, 24, 2, 8)

        return String(dst, Xn.a_2.a)
    }
}
