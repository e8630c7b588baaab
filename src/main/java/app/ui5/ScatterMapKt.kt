/*
 * Keeps a map in which each key holds either one scope object or a MutableScatterSet of scopes,
 * and provides read-only copies of lists and maps. addToScopeSet moves a key from one scope to a
 * set when a second scope arrives. removeScopeEntry and removeScopeValue take scopes out and drop
 * keys left with nothing. All three rely on that same single-or-set shape.
 */
package app.ui5

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

fun createScopeMap(): MutableScatterMap<Any, Any> = MutableScatterMap()

// Drops the scope from every entry and removes entries that end up empty
fun removeScopeValue(map: MutableScatterMap<Any, Any>, scope: Any) {
    map.removeIf { _, value ->
        if (value is MutableScatterSet<*>) {
            @Suppress("UNCHECKED_CAST")
            val set = value as MutableScatterSet<Any>
            set.remove(scope)
            set.isEmpty()
        } else {
            // A single stored scope is matched by reference identity here, while removeScopeEntry
            // uses equals.
            value === scope
        }
    }
}


/**
 * For example, if the key holds {a, b}, removing a leaves {b} and returns true. Removing b next
 * also removes the key. A missing key or an unmatched scope returns false.
 */
fun removeScopeEntry(map: MutableScatterMap<Any, Any>, key: Any, scope: Any): Boolean {
    val value = map[key]
    return when {
        value == null -> false
        value is MutableScatterSet<*> -> {
            @Suppress("UNCHECKED_CAST")
            val set = value as MutableScatterSet<Any>
            val removed = set.remove(scope)
            if (removed && set.isEmpty()) map.remove(key)
            removed
        }
        value == scope -> {
            map.remove(key)
            true
        }
        else -> false
    }
}

fun addToScopeSet(map: MutableScatterMap<Any, Any>, key: Any, scope: Any) {
    // A key holds a single scope until a second one arrives, then a set of them
    map.compute(key) { _, existing ->
        when {
            existing == null -> scope
            existing is MutableScatterSet<*> -> {
                @Suppress("UNCHECKED_CAST")
                (existing as MutableScatterSet<Any>).add(scope)
                existing
            }
            // For example, if the key holds a, adding b turns it into {a, b}; adding a again
            // leaves the entry as it is.
            existing !== scope -> MutableScatterSet<Any>().apply { add(existing); add(scope) }
            else -> existing
        }
    }
}

/**
 * Empty and one-element inputs get the shared empty list or a singleton. Larger lists are copied
 * first, so later changes to the input do not show through.
 */
fun <T> toUnmodifiableList(list: List<T>): List<T> = when (list.size) {
    0 -> emptyList()
    1 -> java.util.Collections.singletonList(list.first())
    else -> java.util.Collections.unmodifiableList(java.util.ArrayList(list))
}

fun <K, V> toUnmodifiableMap(map: Map<K, V>): Map<K, V> = when (map.size) {
    0 -> emptyMap()
    1 -> {
        val single = map.entries.first()
        java.util.Collections.singletonMap(single.key, single.value)
    }
    else -> java.util.Collections.unmodifiableMap(java.util.LinkedHashMap(map))
}
