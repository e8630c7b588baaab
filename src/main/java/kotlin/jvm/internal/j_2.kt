package kotlin.jvm.internal

object j_2 {
    @JvmField
    val a = arrayOfNulls<Any?>(0)

    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        // An empty collection shares the single zero-length array instead of allocating one.
        if (size == 0) return a

        val iterator = collection.iterator()
        // Size and iteration can disagree if the collection changes concurrently; the iterator
        // decides.
        if (!iterator.hasNext()) return a

        var i = 0
        var result = arrayOfNulls<Any?>(size)
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                // The collection grew, we need to grow the array
                if (!iterator.hasNext()) return result
                // Grow by about half, capped near the maximum array size
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    // i * 3 + 1 went past Int.MAX_VALUE and wrapped negative, so growth is clamped
                    // to the largest size arrays are given here.
                    newSize = 2147483645
                    // Once the array already holds 2147483645 elements it cannot grow further.
                    if (i >= 2147483645) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // Fewer elements than size arrived, so the result is trimmed to exactly i.
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // A null at index 0 marks an empty result when the caller's array is reused.
            if (array.size > 0) array[0] = null
            return array
        }

        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) array[0] = null
            return array
        }

        var i = 0
        // The caller's array is filled in place only when it fits every element; otherwise the new
        // array keeps its component type.
        var result = if (size <= array.size) {
            // we can reuse 'array' as storage
            array
        } else {
            // create a new array with the same component type as 'array'
            @Suppress("UNCHECKED_CAST")
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                // The collection grew, we need to grow the array
                if (!iterator.hasNext()) return result
                // Grow by about half, capped near the maximum array size
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    newSize = 2147483645
                    if (i >= 2147483645) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // A grown or newly created array is trimmed to the count; only the caller's own
                // array keeps its length.
                if (result !== array) {
                    return result.copyOf(i)
                }
                // When reusing 'array', a null marks the end of the collection's elements.
                array[i] = null
                return array
            }
        }
    }
}
