package shared

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.R

/**
 * The contact support sheet's body: chat (with an unread dot when [showChatIndicator]) when chat
 * support is available, phone when phone support is, the help center, and a close button.
 */
@Composable
fun SupportContent(
    isTorreDorAvailable: Boolean,
    isChatSupportAvailable: Boolean,
    showChatIndicator: Boolean,
    onChatClicked: () -> Unit,
    onPhoneClicked: () -> Unit,
    onFaqClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(
            text = stringResource(R.string.support_sheet_title),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        )
        if (isChatSupportAvailable) {
            SupportRow(stringResource(R.string.support_sheet_chat), showChatIndicator, onChatClicked)
        }
        if (isTorreDorAvailable) {
            SupportRow(stringResource(R.string.support_sheet_phone), false, onPhoneClicked)
        }
        SupportRow(stringResource(R.string.support_sheet_faq), false, onFaqClicked)
        TextButton(
            onClick = onCloseClicked,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 8.dp),
        ) {
            Text(stringResource(R.string.support_sheet_close))
        }
    }
}

/** One tappable option of the sheet, with a dot after the label when [showIndicator]. */
@Composable
private fun SupportRow(label: String, showIndicator: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = label, style = MaterialTheme.typography.bodyLarge)
        if (showIndicator) {
            Box(modifier = Modifier.size(8.dp).background(MaterialTheme.colorScheme.error, CircleShape))
        }
    }
}
