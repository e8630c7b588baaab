package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Builds the typography's text styles from Java (whose sp values Java cannot pass to TextStyle
 * directly). Sizes are in sp; a letter spacing of 0 leaves it unspecified, and a text alignment of
 * 3 centres the text (0 leaves it unspecified).
 */
object ThemeText {
    @JvmStatic
    fun style(fontSize: Double, fontWeight: FontWeight?, letterSpacing: Double, textAlign: Int, lineHeight: Double): TextStyle =
        TextStyle(
            fontSize = fontSize.sp,
            fontWeight = fontWeight,
            letterSpacing = if (letterSpacing == 0.0) TextUnit.Unspecified else letterSpacing.sp,
            textAlign = if (textAlign == 3) TextAlign.Center else TextAlign.Unspecified,
            lineHeight = lineHeight.sp,
        )
}
