/*
 * Holds a bulk-remove helper for BaseMutableSet, an order-independent set hash, and a hook that
 * hands a ScreenInput to a fragment and starts watching its results.
 */
package app.ui5

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.navigation.input.ScreenInput
import app.navigation.sheet.ScreenContract
import app.navigation.sheet.observeScreenResults
import kotlinx.coroutines.launch

// Walks the smaller side: the set itself when the other collection is a larger set
fun BaseMutableSet<Any?>.removeAllFrom(elements: Collection<*>): Boolean {
    // A CountingCollection is reduced to its distinct elements, so each value is looked up once.
    val collection: Collection<*> =
        if (elements is CountingCollection<*>) elements.distinctElements() else elements

    return when {
        // For example, with 3 elements here and a 10-element Set, only the 3 are scanned. A List
        // of any size, or a Set of 3 or fewer, goes to the else branch.
        collection is Set<*> && collection.size > this.size -> {
            var removed = false
            val iterator = this.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() in collection) {
                    iterator.remove()
                    removed = true
                }
            }
            removed
        }
        else -> {
            var removed = false
            for (element in collection) {
                // The remove call comes first, so it still runs after an earlier success.
                removed = this.remove(element) || removed
            }
            removed
        }
    }
}


/**
 * Summing makes the result independent of iteration order; null elements count as 0, and Int
 * overflow wraps around.
 */
fun hashCodeOfSet(set: Set<*>): Int = set.sumOf { it?.hashCode() ?: 0 }

fun setFragmentInput(fragment: Fragment?, input: ScreenInput) {
    if (fragment is ScreenContract) {
        // Input is stored under "input_key" before observation starts. viewLifecycleOwner throws
        // if the fragment has no view yet.
        fragment.viewModel.inputStore().put(input, "input_key")

        fragment.viewLifecycleOwner
            .lifecycleScope
            .launch { observeScreenResults(fragment) }
    }
}
