package app.ui5

import androidx.compose.runtime.Composable
import app.sheets.SheetSingletons
import app.sheets.actions.CloseActionContent

object ListItemMapper {
    /**
     * Renders the sheet header whose action dismisses the current screen.
     *
     * @param onCloseClicked action invoked to dismiss the screen when the close action is pressed.
     */
    @Composable
    fun CloseButton(onCloseClicked: () -> Unit) {
        AppBottomSheet(title = SheetSingletons.header, navigationIcon = CloseActionContent(23, onCloseClicked))
    }

    // Reuses this iterable when it already is an immutable list, otherwise builds a new one.
    fun <T> Iterable<T>.toImmutableList(): ao.b_2<T> {
        // An immutable list is returned as is, without copying.
        if (this is ao.b_2<*>) return this as ao.b_2<T>
        if (this is ao.d_2<*>) return this as ao.d_2<T>
        // Other kinds are first converted through their own e(); a copy is built only when that
        // gives nothing.
        var t: ao.d_2<T>? = (this as? ao.c_2<T>)?.let { (it as bo.e_2<T>).e() }
        if (t == null) {
            // Collections are copied in one call; any other iterable is added element by element
            // through a builder.
            t = (this as? Collection<T>)?.let { bo.h_2.b.c(it) }
            if (t == null) {
                val tBuilder = bo.h_2.b.e()
                um.u_2.x(this, tBuilder)
                t = tBuilder.e()
            }
        }
        return t
    }

    /** Builds a persistent list holding the elements of [elements]. */
    fun arrayToImmutableList(elements: Array<Any?>): ao.d_2<Any?> {
        val builder = bo.h_2.b.e()
        um.u_2.y(builder, elements)
        return builder.e()
    }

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
