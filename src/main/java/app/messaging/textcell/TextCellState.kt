package app.messaging.textcell

import cellmenu.CellMenuItem

/**
 * What a text cell shows: [mainText] in [textColor] on a [backgroundTint] bubble at most [textSize] px wide,
 * with [links] (the URLs in the text) in [linkColor]; [backgroundDrawable]: the bubble's corner radii (px), if set.
 */
data class TextCellState(
    val mainText: String = "",
    val extraText: String? = null,
    val links: List<String> = emptyList(),
    val menuActions: List<CellMenuItem> = emptyList(),
    val isAgent: Boolean = false,
    val topPadding: Int = 0,
    val bottomPadding: Int = 0,
    val startPadding: Int = 0,
    val backgroundTint: Int = 0,
    val textColor: Int = 0,
    val textSize: Int = 0,
    val endPadding: Int = 0,
    val textStyle: Int = 0,
    val fontSize: Int = 0,
    val linkColor: Int = 0,
    val maxLines: Int = 0,
    val marginStart: Int = 0,
    val backgroundDrawable: FloatArray? = null,
)
