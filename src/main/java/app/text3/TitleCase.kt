package app.text3

/*
 * Title Case transformer for words and sentences.
 */

fun String.capitalize(): String {
    val s = this.lowercase()
    return s.replaceFirstChar { it.uppercase() }
}

fun titleCaseWords(options: Int, sentence: String): String {
    // Bit 0 picks a space instead of a hyphen as the word delimiter.
    val space = options and 0b1 != 0b0
    // Bit 1 set means small words are capitalised too; clear means they stay lowercase.
    val trailingSmallWords = options and 0b10 == 0b00
    val delimiter = if (space) " " else "-"

    // Split sentence into words.
    val words = sentence.lowercase().split(delimiter)

    // The first word is also left lowercase when it is a small word, e.g. "the-end" gives
    // "the-End".
    return words.joinToString(delimiter) { word ->
        if (trailingSmallWords && word in SMALL_WORDS) word else word.capitalize()
    }
}

private val SMALL_WORDS =
    listOf("a", "an", "and", "but", "the", "in", "by", "of", "or", "to", "up")
