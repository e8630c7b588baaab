package app.compose.lambda

import androidx.compose.runtime.Composable

/**
 * A highlighted tour step, associating a highlight ([HighlightContentData]) with its tooltip content.
 *
 * @property highlightContentData Optional data describing the highlighted area.
 * @property tourContent Composable content rendered as the tooltip.
 */
class Highlight(
    val highlightContentData: HighlightContentData?,
    val tourContent: @Composable () -> Unit,
    val dismissOnOutsideTouch: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Highlight

        if (highlightContentData != other.highlightContentData) return false
        // Lambdas compare by identity, so two highlights with equal data but separately created
        // tooltip content are unequal.
        if (tourContent != other.tourContent) return false

        return (dismissOnOutsideTouch == other.dismissOnOutsideTouch)
    }

    override fun hashCode(): Int {
        val highlightContentDataHashCode = highlightContentData?.hashCode() ?: 0
        val tourContentHashCode = tourContent.hashCode()

        // The 31-multiplier scheme matches the fields compared in equals, so equal highlights
        // always hash alike; a null highlightContentData contributes 0.
        var result = highlightContentDataHashCode.times(31).plus(tourContentHashCode)

        result = result.times(31).plus(dismissOnOutsideTouch.hashCode())

        return result
    }

    override fun toString(): String =
        "Highlight(highlightContentData=$highlightContentData, tourContent=$tourContent, " +
            "dismissOnOutsideTouch=$dismissOnOutsideTouch)"
}
