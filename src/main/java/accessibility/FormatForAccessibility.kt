package accessibility

/**
 * Text for a screen reader: digits are spaced out so a number such as a card's last four is read
 * digit by digit ("1234" -> "1 2 3 4").
 */
fun formatForAccessibility(text: String): String =
    text.map { if (it.isDigit()) "$it " else it.toString() }.joinToString("").trim()
