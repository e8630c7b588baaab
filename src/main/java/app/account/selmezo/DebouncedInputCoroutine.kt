package app.account.selmezo

import androidx.compose.foundation.lazy.LazyListState
import app.common.scrollToIndex
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls to the item after the selected one, stopping at the last item.
 */
class DebouncedInputCoroutine(
    val listState: LazyListState,
    val selectedIndex: Int,
    val items: ImmutableList<*>,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Nothing guards an empty list: then lastIndex is -1, and the target index becomes -1.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // For example, with selectedIndex 2 and 5 items the target is 3; with selectedIndex 4 it
        // stays at 4.
        val index = (selectedIndex + 1).coerceAtMost(items.lastIndex)
        scrollToIndex(listState, index)
    }
}
