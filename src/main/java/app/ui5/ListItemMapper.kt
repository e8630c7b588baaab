package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

object ListItemMapper {
    /**
     * Renders the sheet header whose action dismisses the current screen.
     *
     * @param onCloseClicked action invoked to dismiss the screen when the close action is pressed.
     */
    @Composable
    fun CloseButton(onCloseClicked: () -> Unit) {
        IconButton(onClick = onCloseClicked) { Icon(Icons.Filled.Close, contentDescription = null) }
    }

    // Reuses this iterable when it already is an immutable list, otherwise builds a new one.
    fun <T> Iterable<T>.toImmutableList(): ImmutableList<T> {
        // An immutable list is returned as is, without copying; anything else is copied into a
        // persistent list.
        @Suppress("UNCHECKED_CAST")
        if (this is ImmutableList<*>) return this as ImmutableList<T>
        return this.toPersistentList()
    }

    /** Builds a persistent list holding the elements of [elements]. */
    fun arrayToImmutableList(elements: Array<Any?>): PersistentList<Any?> =
        elements.asList().toPersistentList()

    /**
     * Only codes 1 to 5 have names; any other value, including 0, gives "Invalid".
     */
    fun textOverflowName(overflow: Int): String = when (overflow) {
        1 -> "Clip"
        2 -> "Ellipsis"
        3 -> "Visible"
        4 -> "StartEllipsis"
        5 -> "MiddleEllipsis"
        else -> "Invalid"
    }
}
