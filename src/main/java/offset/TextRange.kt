package offset

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Offset mapping for a formatter that rewrites the whole text: any cursor position maps to the end
 * of the other text, [start] being the original length and [end] the formatted length.
 */
class TextRange(val start: Int, val end: Int) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = end

    override fun transformedToOriginal(offset: Int): Int = start
}
