/*
 * Renders the bottom sheet for a single transaction and the pieces inside it. TransactionSheet
 * places a header and a content body inside AppBottomSheet, passing both callbacks through
 * unchanged. TransactionDetailList draws a transaction's details as a vertical timeline: one row
 * per detail, with a status marker, the message and an optional date, joined by short connector
 * segments. ReceiptRow lays a label against a value and an optional caption, and exposes all of
 * them to accessibility services as one description.
 */
package app.dispatch4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.ui5.AppBottomSheet
import app.ui5.BodyText
import app.ui5.CaptionText
import com.alleria.models.api.ewa.EwaDetailStatus
import com.alleria.models.api.ewa.EwaTransaction
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.ImmutableList

/**
 * The nullable onActionClicked is passed unchanged to the sheet content, along with the close
 * callback.
 */
@Composable
fun TransactionSheet(
    transaction: EwaTransaction,
    onActionClicked: (() -> Unit)?,
    onCloseClicked: () -> Unit,
) {
    AppBottomSheet(
        title = {
            TransactionSheetHeader(transaction)
        },
        content = { TransactionSheetContent(transaction, onActionClicked, onCloseClicked) }
    )
}


@Composable
fun TransactionDetailList(details: ImmutableList<EwaTransaction.Detail>) {
    Column(modifier = Modifier.padding(start = 8.dp)) {
        // The index is kept so each entry can look ahead to the next detail when coloring its
        // connector. An empty list renders an empty column.
        details.forEachIndexed { index, detail ->
            val isFinalDetail = detail.type == EwaDetailStatus.SUCCESS
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only a SUCCESS detail gets the image marker. Every other status gets the
                    // outlined circle.
                    if (isFinalDetail) {
                        Image(
                            painter = painterResource(2131231089),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                        )
                    } else {
                        // Outlined circle for a step that has not succeeded
                        Box(
                            Modifier
                                .size(20.dp)
                                .border(2.dp, Color(AppTheme.colors.outline.toULong()), CircleShape)
                                .padding(start = 16.dp)
                        )
                    }
                    Spacer(Modifier.width(16.dp))
                    // The 40dp minimum height keeps short rows tall enough for the text to sit
                    // centered beside the 20dp marker.
                    Column(
                        modifier = Modifier.heightIn(min = 40.dp),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        BodyText(
                            text = detail.message,
                            textAlign = TextAlign.Start,
                        )
                        // The pattern gives an abbreviated month, an unpadded day, the year and a
                        // 12-hour time with an AM/PM marker. The month name and marker follow the
                        // default locale. When the date is null, the row shows only the message.
                        detail.date?.let { date ->
                            val formattedDate = date
                                .toLocalDateTime()
                                .format(DateTimeFormatter.ofPattern("MMM d, yyyy @ h:mm a"))
                            CaptionText(text = formattedDate)
                        }
                    }
                }

                // Connector line to the next step, colored by that step's status
                if (index < details.size - 1) {
                    // The enclosing condition leaves the last detail without a connector. Three
                    // details draw two segments, below entries 0 and 1. The segment uses outline
                    // when the next step is SUCCESS and shadow for any other status.
                    val connectorColor = if (details[index + 1].type == EwaDetailStatus.SUCCESS) {
                        Color(AppTheme.colors.outline.toULong())
                    } else {
                        Color(AppTheme.colors.shadow.toULong())
                    }
                    // An 8dp start padding puts the 2dp line at 8 to 10dp, close to the center of
                    // the 20dp marker above it.
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .width(2.dp)
                            .height(20.dp)
                            .background(connectorColor)
                    )
                }
            }
        }
    }
}

@Composable
fun ReceiptRow(label: String, value: String, extra: String? = null) {
    // For example, label "Fee" and value "$1.00" give "Fee $1.00". Adding extra "Pending" gives
    // "Fee $1.00 Pending".
    val contentDescription = if (extra != null) {
        "$label $value $extra"
    } else {
        "$label $value"
    }
    // SpaceBetween pins the label to the start and the value column to the end of the full-width
    // row.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .semantics { this.contentDescription = contentDescription }
    ) {
        BodyText(text = label)
        // The value sits above its optional caption, so both stay aligned at the trailing side.
        Column {
            BodyText(text = value)
            if (extra != null) {
                CaptionText(text = extra)
            }
        }
    }
}
