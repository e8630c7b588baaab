package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset

/**
 * Identifies the composable area being highlighted in the tour.
 * @property content The composable whose bounds define the highlighted area.
 * @property offset The pixel offset of the highlighted content.
 * @property size The size of the highlighted content.
 */
class HighlightContentData(
    val content: @Composable (Boolean) -> Unit,
    val offset: IntOffset,
    val size: DpSize
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as HighlightContentData

        // content is a lambda compared by identity, so a recreated lambda makes otherwise equal
        // data unequal.
        if (content != other.content) return false
        if (offset != other.offset) return false

        return (size == other.size)
    }

    override fun hashCode(): Int {
        val anchorHashCode = content.hashCode()

        // Combines the same three fields equals compares, e.g. hashes 1, 2, 3 give (1*31+2)*31+3 =
        // 1026.
        var result = anchorHashCode.times(31).plus(offset.hashCode())
        result = result.times(31).plus(size.hashCode())

        return result
    }

    override fun toString(): String =
        "HighlightContentData(content=$content, offset=$offset, size=$size)"
}
