package format

/** English ordinal suffixes for whole numbers (18 -> "th", 21 -> "st"), as the KYC under-age text shows them. */
object OrdinalFormatter {
    fun ordinalSuffix(number: Int): String {
        val lastTwo = number % 100
        if (lastTwo in 11..13) return "th"
        return when (number % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }
}
