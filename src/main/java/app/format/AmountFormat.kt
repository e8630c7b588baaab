package app.format

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Whole dollars as shown in pickers: 100 -> "$100". */
fun Int.formatAmount(): String = "$$this"

/** A dollar amount without trailing zeros: 100.00 -> "100", 12.50 -> "12.5". */
fun BigDecimal.formatDecimal(): String = stripTrailingZeros().toPlainString()

/** Only the digits of the text: "$1,200" -> "1200". */
fun String.digitsOnly(): String = filter { it.isDigit() }

/** A local date-time as "yyyy-MM-dd HH:mm:ss", the pattern the limit countdowns parse. */
fun formatDateTime(dateTime: LocalDateTime): String =
    dateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

/** Cents as dollars with two decimals: 12345 -> "$123.45". */
fun formatCents(cents: Int): String = "$" + BigDecimal(cents).movePointLeft(2).setScale(2).toPlainString()
