package app.parcel9

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.BodyText
import listitems.SupportOptionRow
import theme.AppColors
import theme.AppTypography
import theme.heading
import theme.textPrimary

class SupportOptionsCard constructor(
    private val showFirstOption: Boolean,
    private val firstOptionActive: Boolean,
    private val onFirstOptionClick: () -> Unit,
    private val secondOptionActive: Boolean,
    private val onSecondOptionClick: () -> Unit,
    private val onThirdOptionClick: () -> Unit,
    private val onChatClick: () -> Unit
) {
    // Content of the support card: header row with chat icon, description and option rows.
    @Composable
    fun ColumnScope.Content(): Unit {
        // The Box wraps the whole card, so the column and its padding sit inside one container.
        Box {
            Column(Modifier.padding(vertical = 16.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f lets the title take all spare width, which pushes the chat icon to
                    // the row's end.
                    Text(
                        text = stringResource(2131952120),
                        style = AppTypography.heading,
                        color = AppColors.textPrimary,
                        modifier = Modifier.weight(1f)
                    )
                    // The chat icon is the only click target in the header and calls onChatClick.
                    Image(
                        painter = painterResource(2131231060),
                        contentDescription = stringResource(2131952046),
                        modifier = Modifier.size(24.dp).clickable { onChatClick() }
                    )
                }
                Spacer(Modifier.height(8.dp))
                BodyText(stringResource(2131952119), Modifier.padding(horizontal = 16.dp))
                Spacer(Modifier.height(24.dp))
                // When showFirstOption is false the first row is left out and the second row moves
                // up.
                if (showFirstOption) {
                    // The icon follows firstOptionActive; the label and click handler stay the
                    // same.
                    SupportOptionRow(
                        if (firstOptionActive) 2131231041 else 2131231040,
                        stringResource(2131952117),
                        onFirstOptionClick
                    )
                }
                // This row is always shown, and its icon follows secondOptionActive.
                SupportOptionRow(
                    if (secondOptionActive) 2131231046 else 2131231047,
                    stringResource(2131952118),
                    onSecondOptionClick
                )
                // The third row is always shown with a fixed icon.
                SupportOptionRow(
                    2131231132,
                    stringResource(2131952434),
                    onThirdOptionClick
                )
            }
        }
    }
}
