/*
 * Draws the rows of an EWA transaction list in Compose. TransactionItem turns each list item into
 * either a section header or a TransactionRow, and TransactionRow lays out a start icon, a title
 * with an optional status line, the amount, and a trailing icon. The status dot takes its colour
 * from the transaction status, with ERROR shown in the negative colour. A tap on a transaction row
 * hands its EwaTransaction back through launchTransactionDetails.
 */
package app.zenlatro

import androidx.annotation.DrawableRes

import androidx.compose.foundation.layout.Arrangement

import androidx.compose.foundation.layout.Column

import androidx.compose.foundation.layout.Row

import androidx.compose.foundation.layout.Spacer

import androidx.compose.foundation.layout.fillMaxWidth

import androidx.compose.foundation.layout.padding

import androidx.compose.foundation.layout.size

import androidx.compose.foundation.layout.width

import androidx.compose.runtime.Composable

import androidx.compose.ui.Alignment

import androidx.compose.ui.Modifier

import androidx.compose.ui.text.style.TextOverflow

import androidx.compose.ui.unit.dp

import com.alleria.ewa.core.api.model.EwaTransactionEntry

import com.alleria.ewa.core.api.model.EwaTransactionHeader

import com.alleria.ewa.core.api.model.EwaTransactionItem

import com.alleria.models.api.ewa.EwaTransaction

import com.alleria.models.api.ewa.EwaTransactionStatus

import designsystem.CanvasBox

import designsystem.PrimaryText

import designsystem.ResourceIcon

import designsystem.SecondaryText

import designsystem.SectionHeaderText

import designsystem.TrailingIcon

import designsystem.appClickable

import formatting.formatAmount

import localization.localizedString

import theme.LocalThemeVariant

import theme.ThemeColors

import theme.ThemeVariant

import theme.defaultStatusColor

import theme.negativeColor

import theme.secondaryTextColor

import um.X

@Composable
internal fun TransactionRow(
    @DrawableRes startIconRes: Int,
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    subText: String? = null,
    status: EwaTransactionStatus? = null,
    arrowEnabled: Boolean = false,
    onClick: (() -> Unit)? = null,
    divider: Boolean = true,
) {
    // The row only becomes clickable when a callback is given, so rows with a null onClick get no
    // click handling.
    val clickModifier = if (onClick != null) modifier.appClickable(onClick = { onClick() }) else modifier

    Row(
        modifier = clickModifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ResourceIcon(startIconRes)

        // weight(1f) gives this column the leftover width, so a long title is cut with an ellipsis
        // instead of pushing the amount out of the row.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            PrimaryText(
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

            // The status line needs both values, so a null subText or a null status hides the dot
            // and the text together.
            if (subText != null && status != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // For example, ERROR gives the negative colour and every other status gives
                    // the default status colour.
                    val statusColor = when (status) {
                        EwaTransactionStatus.ERROR -> ThemeColors.negativeColor
                        else -> ThemeColors.defaultStatusColor
                    }
                    // Status dot drawn in the status colour
                    CanvasBox(modifier = Modifier.size(8.dp)) {
                        drawCircle(statusColor)
                    }
                    Spacer(Modifier.width(4.dp))
                    SecondaryText(
                        text = subText,
                        color = ThemeColors.secondaryTextColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            PrimaryText(
                text = value,
                fontWeight = A1.u_2.h,
            )
            // When arrowEnabled is set, a localized secondary line appears under the amount; no
            // arrow is drawn here.
            if (arrowEnabled) {
                SecondaryText(text = localizedString(2131953160))
            }
        }

        Spacer(Modifier.width(16.dp))

        // The divider flag only switches the TrailingIcon; with its default of true the icon is
        // shown.
        if (divider) {
            TrailingIcon()
        }
    }
}

@Composable
internal fun TransactionItem(
    item: EwaTransactionItem,
    launchTransactionDetails: (EwaTransaction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The current theme variant picks which start icon the transaction row gets.
    val style = LocalThemeVariant.current
    // An item that is neither an entry nor a header renders nothing.
    when (item) {
        is EwaTransactionEntry -> {
            val transaction = item.transaction
            val detail = transaction.details.X()
            // When detail is null or has no status, this falls back to ERROR, so the row shows the
            // negative-coloured dot.
            val failureExists = detail?.status ?: EwaTransactionStatus.ERROR
            val amount = formatAmount(transaction.amount)

            TransactionRow(
                startIconRes = if (style == ThemeVariant.UberProCard) {
                    2131230959
                } else {
                    2131231034
                },
                title = item.title,
                value = amount,
                modifier = modifier,
                subText = transaction.statusText,
                status = failureExists,
                arrowEnabled = transaction.labeled,
                onClick = { launchTransactionDetails(transaction) },
            )
        }
        is EwaTransactionHeader -> {
            // A header gets start and top padding and takes no clicks.
            SectionHeaderText(
                text = item.title,
                modifier = modifier.padding(start = 16.dp, top = 16.dp),
            )
        }
    }
}
