/*
 * Builds the pieces of a cash-flow screen in Jetpack Compose: a caption with the update time, two
 * centered empty states, a spend-and-limit summary, a row for one top-spending category and a
 * footnote. Each composable reads its strings, images and colors from resources and theme values
 * and keeps no state of its own. Only the spend-and-limit row passes taps back to its caller,
 * through a single callback. Pure helpers follow: copying argument arrays with slots inserted or
 * removed, reading a 5-bit field from an Int, and subtracting two Longs into a Duration that
 * saturates or splits instead of wrapping on overflow.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cashflow.CashFlowImages
import app.design.AccountType
import app.theme.AppTheme
import app.design.LocalAccountType
import app.design.detailsTextColor
import app.format.formatAmount
import app.format.formatLimitAmount
import app.transactions.TransactionCategoryD
import com.alleria.R
import com.alleria.models.api.wallet.CashFlowRowItem.CashFlowSpendAndLimit
import com.alleria.models.api.wallet.CashFlowRowItem.CashFlowTopSpendingCell
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun CashFlowUpdatedTime(modifier: Modifier = Modifier) {
    // Start of today in US Central time, shown in the device's time zone
    val timeString = stringResource(
        R.string.cash_flow_updated_time,
        LocalDate.now().atStartOfDay()
            .atZone(ZoneId.of("America/Chicago"))
            .toInstant()
            .atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("h:mm a"))
    )
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier.height(24.dp))
        CaptionText(
            timeString,
            color = AppTheme.detailsTextColor
        )
    }
}

@Composable
fun CashFlowEmptyState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DrawableImage(
            R.drawable.cash_flow_empty_state,
            modifier.size(56.dp)
        )
        Spacer(Modifier.size(16.dp))
        TitleText(
            stringResource(R.string.cash_flow_empty_state_title),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.size(8.dp))
        BodyText(
            stringResource(R.string.cash_flow_empty_state_detail, stringResource(R.string.cash_flow_detail_arg)),
            modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.size(16.dp))
        DetailsText(
            stringResource(R.string.cash_flow_empty_state_detail_second),
            modifier.fillMaxWidth(),
            color = AppTheme.detailsTextColor,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.size(24.dp))
    }
}

@Composable
fun CashFlowSpendAndLimitRow(
    metric: CashFlowSpendAndLimit,
    baseCurrency: String,
    onClick: (Any?) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize().padding(top = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.size(56.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_cashflow),
                    contentDescription = null
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Center,
                modifier = Modifier.weight(1f)
            ) {
                // The same remembered url is passed both to the tap callback and to the image
                // drawn beside the amount, so the caller receives the url that is on screen.
                val url = rememberUrlImage(TransactionCategoryD.CashFlow)
                Row(
                    modifier = Modifier.appClickable(onClick = { onClick(url) }),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Negative spend is clamped, so a spendAmount of -500 is shown as the
                    // formatted value of 0.
                    AmountText(formatAmount(max(0, metric.spendAmount)))
                    Spacer(modifier = Modifier.width(12.dp))
                    UrlImage(url, CashFlowImages.spend)
                }
                Spacer(Modifier.height(4.dp))
                DetailsText(stringResource(R.string.cash_flow_spend))
            }
        }
        val limitAmount = metric.limitAmount
        // The limit block is drawn only for a positive limit. A null or zero limit leaves just the
        // spend row and the trailing spacer.
        if (limitAmount != null && limitAmount > 0L) {
            Spacer(Modifier.height(16.dp))
            // Taps on the limit row send null, while taps on the spend amount send the url. This
            // lets one callback tell the two apart.
            Row(modifier = Modifier.appClickable(onClick = { onClick(null) })) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.size(56.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_cashflow_limit),
                            contentDescription = null
                        )
                    }
                    Spacer(modifier = Modifier.width(16.dp))
                    Column(
                        verticalArrangement = Arrangement.Center,
                        modifier = Modifier.weight(1f)
                    ) {
                        TitleText(stringResource(R.string.cash_flow_limit))
                        Spacer(Modifier.height(4.dp))
                        val formattedLimit = formatLimitAmount(limitAmount.toInt())
                        // One account type gets the restaurant wording, which also shows the base
                        // currency. Every other type gets the general wording with only the
                        // formatted limit.
                        val limitDesc = if (LocalAccountType.current == AccountType.UberProCard) {
                            stringResource(R.string.cash_flow_limit_restaurant, formattedLimit, baseCurrency)
                        } else {
                            stringResource(R.string.cash_flow_limit_general, formattedLimit)
                        }
                        DetailsText(limitDesc)
                    }
                    Image(
                        painter = painterResource(R.drawable.ic_info_24_fill),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
fun CashFlowTopSpendingRow(
    cell: CashFlowTopSpendingCell,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            TitleText(
                cell.title,
                Modifier.weight(1f)
            )
            Spacer(Modifier.width(8.dp))
            TitleText(formatAmount(cell.amount))
        }
        Spacer(Modifier.height(8.dp))
    }
}

@Composable
fun CashFlowNoSpendingData(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DrawableImage(R.drawable.cash_flow_empty_state)
        Spacer(Modifier.size(24.dp))
        TitleText(
            stringResource(R.string.cash_flow_no_spending_title),
            textAlign = TextAlign.Center
        )
        Spacer(modifier.size(8.dp))
        BodyText(
            stringResource(R.string.cash_flow_no_spending_detail, stringResource(R.string.cash_flow_detail_arg)),
            modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Spacer(modifier.size(24.dp))
    }
}

@Composable
fun CashFlowFooterText(modifier: Modifier = Modifier) {
    FootnoteText(
        stringResource(R.string.cash_flow_footer),
        modifier.padding(16.dp)
    )
}

/**
 * Returns a new array two slots longer, with the new values at index and index + 1 and the later
 * elements shifted right. For example, [a, b, c] with index 1 becomes [a, x, y, b, c]. index must
 * lie in 0..original.size, or copyInto throws IndexOutOfBoundsException. The original array is
 * left unchanged.
 */
fun insertTwoArgs(
    original: Array<Any?>,
    index: Int,
    firstNew: Any?,
    secondNew: Any?
): Array<Any?> {
    val result = arrayOfNulls<Any>(original.size + 2)
    // Copy elements before index
    original.copyInto(result, 0, startIndex = 0, endIndex = index)
    result[index] = firstNew          // Insert first new argument
    result[index + 1] = secondNew     // Insert second new argument
    // Copy the rest of the elements
    original.copyInto(result, destinationOffset = index + 2, startIndex = index, endIndex = original.size)
    return result
}

/**
 * Drops the elements at index and index + 1 and closes the gap. For example, [a, b, c, d] with
 * index 1 becomes [a, d]. args needs at least two elements and index + 2 must not exceed
 * args.size, or the allocation or a copy throws.
 */
fun removeTwoArgs(
    index: Int,
    args: Array<Any?>
): Array<Any?> {
    val out = arrayOfNulls<Any>(args.size - 2)
    // With no destinationOffset or startIndex given, both default to zero, so this copies the
    // prefix args[0 until index] unchanged.
    args.copyInto(out, endIndex = index)
    args.copyInto(out, destinationOffset = index, startIndex = index + 2)
    return out
}

/**
 * Same pattern with a gap of one. For example, [a, b, c] with index 1 becomes [a, c]. index must
 * be below args.size.
 */
fun removeOneArg(index: Int, args: Array<Any?>): Array<Any?> {
    val out = arrayOfNulls<Any>(args.size - 1)

    // Copy beginning
    args.copyInto(out, endIndex = index)

    // Copy remaining args after removal
    args.copyInto(out, destinationOffset = index, startIndex = index + 1)

    return out
}

// 5-bit segment of n starting at bit i
fun extractBits(n: Int, i: Int): Int {
    // The mask is 31. It also discards the sign bits that shr copies in for negative n. For
    // example, n = 864 and i = 5 gives 864 shr 5 = 27, which is returned as 27. Kotlin uses only
    // the low five bits of the shift count, so i = 32 acts like i = 0.
    val mask = (1 shl 5) - 1
    return (n shr i) and mask
}

/**
 * Zero counts as positive and maps to positive infinity.
 */
fun signedInfinity(epochNanoseconds: Long): Duration = when {
    epochNanoseconds < 0 -> -Duration.INFINITE
    else -> Duration.INFINITE
}

/**
 * Computes l1 - l2 in the given unit. When the Long subtraction overflows, it avoids returning the
 * wrapped value.
 */
fun minusSaturated(l1: Long, l2: Long, unit: DurationUnit): Duration {
    val difference = l1 - l2
    // The subtraction overflowed
    if ((difference xor l1) and (difference xor l2).inv() < 0L) {
        // DurationUnit is ordered from finest to coarsest, so only NANOSECONDS and MICROSECONDS
        // take this branch. For those units a Duration can still hold values beyond Long range
        // once they are counted in milliseconds.
        if (unit < DurationUnit.MILLISECONDS) {
            // k is the number of units in one millisecond: 1,000,000 for nanoseconds and 1,000 for
            // microseconds.
            val k = 1L.toDuration(DurationUnit.MILLISECONDS).toLong(unit)
            // Each operand is split into whole milliseconds and a leftover. The millisecond parts
            // are small enough that subtracting them cannot overflow. For example, with l1 =
            // Long.MAX_VALUE ns and l2 = -1,000,000 ns, millis is 9223372036854 - (-1) =
            // 9223372036855 and remainder is 775807 - 0 = 775807 ns.
            val millis = l1 / k - l2 / k
            val remainder = l1 % k - l2 % k
            return millis.toDuration(DurationUnit.MILLISECONDS) + remainder.toDuration(unit)
        }
        // The wrapped difference always has the opposite sign of the true result, so negating
        // signedInfinity gives the correctly signed infinity. For example, Long.MAX_VALUE - (-1)
        // seconds wraps negative and yields Duration.INFINITE.
        return -signedInfinity(difference)
    }
    return difference.toDuration(unit)
}
