/*
 * Display-only transformation for amount fields. It groups the integer digits with the default
 * locale's grouping separator. When splitAtDecimal is set, it keeps at most two digits after the
 * decimal separator. It then puts the currency symbol in front through ComposerLabels.concat. All
 * separators and symbols come from a single DecimalFormatSymbols instance read at construction, so
 * the locale is fixed for the formatter's lifetime.
 */
package app.ui.format

import app.coordinator.ComposerLabels
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import androidx.compose.ui.text.input.TransformedText as FormattedText
import androidx.compose.ui.text.input.VisualTransformation as TextFormatter
import offset.TextRange
import java.text.DecimalFormat

class DigitGroupingFormatter(private val splitAtDecimal: Boolean) : TextFormatter {
    private val symbols = DecimalFormat().decimalFormatSymbols
    private val groupingSeparator: Char = symbols.groupingSeparator
    private val zeroDigit: Char = symbols.zeroDigit

    // Groups are counted from the last digit, so the text is reversed before and after chunking.
    private fun groupDigits(value: String): String {
        // Example: "1234567" reverses to "7654321", chunks into "765", "432", "1", joins as
        // "765,432,1" and reverses back to "1,234,567".
        val nfd = value.reversed().chunked(3).joinToString(groupingSeparator.toString())
        val reversed = nfd.reversed()
        // An empty digit run, such as the part before ".5", shows as the zero digit.
        return reversed.ifEmpty { zeroDigit.toString() }
    }

    override fun filter(value: AnnotatedText): FormattedText {
        val text = value.text

        val length = text.length
        // Empty input returns empty text with no currency symbol.
        if (length == 0) return FormattedText(AnnotatedText(""), TextRange(start = 0, end = 0))
        val decimalSeparator: Char = symbols.decimalSeparator
        val currencySymbol: String = symbols.currencySymbol

        val grouped = if (splitAtDecimal) {
            // With several separators, only the first part and the last part are used: "1.2.3"
            // keeps "1" and "3".
            val parts: List<String> = text.split(decimalSeparator)
            val sb = StringBuilder()
            val intPart = groupDigits(parts.first())
            // With no separator, this part is empty, yet the separator is still appended below, so
            // "1234" shows as "1,234.". For "12.345" the result is "12.34".
            val decimalPart = if (parts.size > 1) parts.last().take(2) else ""
            sb.append(intPart)
                .append(decimalSeparator)
                .append(decimalPart)
            sb.toString()
        } else {
            groupDigits(text)
        }
        val t = ComposerLabels.concat(currencySymbol, grouped)

        // The original span and paragraph styles are reused unchanged on the longer, transformed
        // text.
        val annotations = value.spanStyles
        val paragraphAnnotations = value.paragraphStyles

        val resultLength = t.length
        return FormattedText(
            AnnotatedText(
                text = t,
                spanStyles = annotations,
                paragraphStyles = paragraphAnnotations,
            ),
            TextRange(start = length, end = resultLength),
        )
    }
}
