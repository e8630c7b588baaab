package util

import java.text.NumberFormat

/** This percentage as a percent text with at most two decimals, e.g. 5.0 -> "5%", 2.5 -> "2.5%". */
fun Double.asAtxPercent(): String {
    val format = NumberFormat.getNumberInstance()
    format.maximumFractionDigits = 2
    return format.format(this) + "%"
}

/** [value] when [condition] holds, else null. */
fun <T> valueIf(condition: Boolean, value: T): T? = if (condition) value else null
