/*
 * Compares and hashes Bundles by content rather than by reference. bundlesEqual walks the keys of
 * the first Bundle, recursing into nested Bundles and comparing arrays element by element.
 * bundleHashCode mirrors those same type cases, so Bundles that compare equal this way also get
 * matching value hashes.
 */
package app.ui5

import android.os.Bundle

/*
 * Helper functions for Bundle deep comparison and hashing.
 */
object BundleUtils {

    const val ZERO = 0

    /**
     * Returns true only when both Bundles have the same size and every key of a maps to an equal
     * value in b.
     */
    fun bundlesEqual(a: Bundle, b: Bundle): Boolean {
        if (a === b) return true
        // A size mismatch ends the check before any values are read.
        if (a.size() != b.size()) return false

        for (key in a.keySet()) {
            val av = a.get(key)
            val bv = b.get(key)
            // This covers the same instance and the case where both lookups return null.
            if (av === bv) continue
            // Past the identity check, a single null means the values differ.
            if (av == null || bv == null) return false

            when {
                av is Bundle && bv is Bundle -> {
                    if (!bundlesEqual(av, bv)) return false
                }
                av is Array<*> && bv is Array<*> -> {
                    if (!av.contentDeepEquals(bv)) return false
                }
                // Primitive arrays compared with == only match when they are the same object, so
                // each kind needs contentEquals.
                av is ByteArray && bv is ByteArray -> if (!av.contentEquals(bv)) return false
                av is ShortArray && bv is ShortArray -> if (!av.contentEquals(bv)) return false
                av is IntArray && bv is IntArray -> if (!av.contentEquals(bv)) return false
                av is LongArray && bv is LongArray -> if (!av.contentEquals(bv)) return false
                av is FloatArray && bv is FloatArray -> if (!av.contentEquals(bv)) return false
                av is DoubleArray && bv is DoubleArray -> if (!av.contentEquals(bv)) return false
                av is CharArray && bv is CharArray -> if (!av.contentEquals(bv)) return false
                av is BooleanArray && bv is BooleanArray -> if (!av.contentEquals(bv)) return false
                else -> if (av != bv) return false
            }
        }
        return true
    }

    /**
     * Only values feed the hash, never the keys, and they are folded in keySet iteration order.
     */
    fun bundleHashCode(b: Bundle): Int {
        var result = 1
        for (key in b.keySet()) {
            val value = b.get(key)
            val h = when (value) {
                is Bundle -> bundleHashCode(value)
                is Array<*> -> value.contentDeepHashCode()
                is ByteArray -> value.contentHashCode()
                is ShortArray -> value.contentHashCode()
                is IntArray -> value.contentHashCode()
                is LongArray -> value.contentHashCode()
                is FloatArray -> value.contentHashCode()
                is DoubleArray -> value.contentHashCode()
                is CharArray -> value.contentHashCode()
                is BooleanArray -> value.contentHashCode()
                // A null value contributes 0, the same as an absent slot.
                null -> 0
                else -> value.hashCode()
            }
            // For values hashing to 5 and then 7, the result is 31*1+5=36, then 31*36+7=1123.
            result = 31 * result + h
        }
        return result
    }
}
