/*
 * Shows one of two Compose layouts, chosen by the constructor's kind, and both report clicks
 * through the same onClick callback. The invoke operator is an extension on ColumnScope, so an
 * instance can only be invoked from inside a ColumnScope receiver, and each branch then nests its
 * own Column. Kind 0 gives a padded title, body text and a single button. Every other kind gives a
 * centred image, a headline, a description, three icon rows and a footer button, all spaced by
 * fixed spacers.
 */
package app.elbebex.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui5.AppButton
import app.designsystem.BodyText
import app.designsystem.DescriptionText
import app.designsystem.FooterButton
import app.designsystem.HeadlineText
import app.ui5.IconTextRow
import app.designsystem.TitleText
import app.theme.AppTheme
import app.theme.accentColor

// Kind 0 is the content of a card; any other kind is the content of the full screen scaffold.
class ConnectionsContent(
    private val kind: Int,
    private val onClick: () -> Unit
) {
    /**
     * Neither branch uses the outer ColumnScope receiver directly, so it only fixes where this
     * content may be called from.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // kind is fixed at construction, so an instance always shows the same branch, and every
        // value other than 0, negatives included, takes the else layout.
        when (kind) {
            0 -> Column(modifier = Modifier.padding(16.dp)) {
                TitleText(stringResource(2131952908))
                Spacer(Modifier.height(4.dp))
                BodyText(stringResource(2131953407))
                // The button receives onClick unchanged, so a tap here reaches the same callback
                // as the footer button in the other layout.
                AppButton(stringResource(2131952222), onClick)
            }
            else -> Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Spacer(Modifier.height(24.dp))
                // align works here because the image sits inside the inner Column.
                // ContentScale.Fit keeps the whole picture inside the 128 dp height without
                // cropping.
                Image(
                    painter = painterResource(2131231164),
                    contentDescription = stringResource(2131951989),
                    modifier = Modifier.align(Alignment.CenterHorizontally).fillMaxWidth().height(128.dp),
                    contentScale = ContentScale.Fit
                )
                Spacer(Modifier.height(16.dp))
                HeadlineText(stringResource(2131951994))
                Spacer(Modifier.height(16.dp))
                DescriptionText(stringResource(2131951988))
                Spacer(Modifier.height(28.dp))
                // All three rows take the same shape: two string resources, a resource id and the
                // theme accent tint, with 16 dp spacers between the rows.
                IconTextRow(
                    stringResource(2131951982),
                    stringResource(2131951981),
                    2131231103,
                    iconTint = AppTheme.accentColor
                )
                Spacer(Modifier.height(16.dp))
                IconTextRow(
                    stringResource(2131951986),
                    stringResource(2131951985),
                    2131231058,
                    iconTint = AppTheme.accentColor
                )
                Spacer(Modifier.height(16.dp))
                IconTextRow(
                    stringResource(2131951984),
                    stringResource(2131951983),
                    2131231033,
                    iconTint = AppTheme.accentColor
                )
                Spacer(Modifier.height(28.dp))
                // The layout's spacers add up to 24+16+16+28+16+16+28+24 = 168 dp, on top of the
                // 128 dp image.
                FooterButton(stringResource(2131951987), stringResource(2131951990), onClick)
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}
