package app.statements.ui

import java.math.BigDecimal
import java.math.RoundingMode

/** Number texts shared by the offer and map screens. */
object DoubleFormat {

    /** [value] with at most two decimals and no trailing zeros: 10.0 -> "10", 12.50 -> "12.5". */
    @JvmStatic
    fun format(value: Double): String =
        BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** [value] as a percentage text: 15.0 -> "15%". */
    @JvmStatic
    fun formatPercent(value: Double): String = format(value) + "%"

    /** A distance of [meters] in miles, one decimal: 1609.344 -> "1 mi". */
    @JvmStatic
    fun formatDistance(meters: Double): String =
        BigDecimal.valueOf(meters / 1609.344).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + " mi"

    /** [label] cut to the 127 characters android.os.Trace accepts for a section name. */
    @JvmStatic
    fun traceLabel(label: String): String = if (label.length > 127) label.substring(0, 127) else label
}
