package cellmenu

/** An entry of a message cell's long-press menu. */
data class CellMenuItem(val title: String)
