/*
 * Formats amounts as US currency strings and converts between integer cents and BigDecimal
 * dollars; most formatters share dollarFormat, which always shows two decimals and prefixes
 * negatives with "- $".
 */
package app.text3

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/*
 * Helper functions for formatting various currency amounts.
 */
object CurrencyFormat {

private val ONE_HUNDRED = BigDecimal(100.00.toString())

/** 100, to turn a fraction into a percentage. */
val PERCENT_FACTOR: BigDecimal get() = ONE_HUNDRED

fun formatDollars(amount: Double, includesCents: Boolean): String =
    if (includesCents) {
        dollarFormat.format(amount)
    } else {
        // toInt truncates toward zero before formatting, so 12.99 prints as "$12".
        wholeDollarFormat.format(amount.toInt())
    }

fun formatAmount(cents: Int): String = dollarFormat.format(cents)

fun BigDecimal.formatDecimal(): String = dollarFormat.format(this)

/**
 * Example: 1234 becomes 12.34 and prints as "$12.34".
 */
fun formatCents(cents: Int): String {
    val dollars = cents / 100.0
    return dollarFormat.format(dollars)
}

fun formatCurrency(cents: Int, currencyCode: String): String =
    NumberFormat.getCurrencyInstance(Locale.US)
        .apply {
            this.setCurrency(Currency.getInstance(currencyCode))
            this.maximumFractionDigits = 2
            this.minimumFractionDigits = 2
        }
        .format((cents / 100.0))

/**
 * Scaling to 2 before dividing keeps two decimals in the result: 250 cents becomes 250.00, then
 * 2.50.
 */
fun centsToDollars(cents: Int): BigDecimal =
    when (cents) {
        0 -> BigDecimal(0.0).setScale(2, RoundingMode.HALF_UP)
        else -> BigDecimal.valueOf(cents.toLong())
            .setScale(2, RoundingMode.HALF_UP)
            .divide(ONE_HUNDRED, RoundingMode.HALF_EVEN)
    }

fun dollarsToCents(dollars: BigDecimal): Int =
    when (dollars) {
        // BigDecimal equals is scale-sensitive, so 0.00 skips this branch yet still yields 0;
        // toInt drops any fraction of a cent, e.g. 1.239 gives 123.
        BigDecimal.ZERO -> 0
        else ->
            dollars
                .multiply(ONE_HUNDRED)
                .toInt()
    }

/**
 * The pattern's currency sign becomes "$" under US symbols, e.g. 1234.5 prints as "$1,234.50".
 */
private val dollarFormat =
    (DecimalFormat("\u00a4#,##0.00", DecimalFormatSymbols(Locale.US))).apply {
        negativePrefix = "- $"
        maximumFractionDigits = 2
        minimumFractionDigits = 2
    }

private val wholeDollarFormat =
    (NumberFormat.getCurrencyInstance(Locale.US)).apply {
        maximumFractionDigits = 0
    }
}
