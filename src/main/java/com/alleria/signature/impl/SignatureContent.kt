package com.alleria.signature.impl

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui5.AppButton
import designsystem.RotatedLayout
import pad.PadState
import app.theme.AppTheme

/**
 * Main content layout for the signature screen.
 *
 * The whole row is rotated by 90 degrees for a landscape layout; the signature pad
 * is rotated back by -90 degrees. The row shows, side by side:
 * - the disclaimer text
 * - the signature pad
 * - a column with the cancel button and the accept button, the latter enabled only
 *   while [SignatureViewState.showClear] is set
 *
 * @param disclaimer The disclaimer text displayed next to the signature pad
 * @param eventDispatcher State of the signature pad
 * @param viewState The current view state
 * @param eventHandler Receives the events of the screen
 */
@Composable
internal fun SignatureContent(
    disclaimer: AnnotatedString,
    eventDispatcher: PadState,
    viewState: SignatureViewState,
    eventHandler: (SignatureEvent) -> Unit,
    onDisclaimerClick: (() -> Unit)? = null,
) {
    // The whole row is turned 90 degrees to give a landscape layout regardless of device
    // orientation.
    RotatedLayout(90f, Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Fixed 24 dp spacers keep the disclaimer apart from the row edge and from the pad.
            Spacer(modifier = Modifier.width(24.dp))
            Text(
                text = disclaimer,
                modifier = Modifier.padding(horizontal = 64.dp)
                    .then(if (onDisclaimerClick != null) Modifier.clickable { onDisclaimerClick() } else Modifier),
                color = AppTheme.currentOnSurfaceVariant,
                style = AppTheme.typography.bodyLarge.copy(textAlign = TextAlign.Center)
            )
            Spacer(modifier = Modifier.width(24.dp))
            // The pad is rotated back by -90 degrees so its own drawing axes stay upright inside
            // the 90-degree outer rotation; weight 4 gives it four fifths of the width left after
            // the fixed-size items.
            RotatedLayout(
                -90f,
                Modifier
                    .weight(4f, fill = true)
                    .padding(horizontal = 64.dp)
            ) {
                SignaturePad(eventDispatcher, viewState)
            }
            Spacer(modifier = Modifier.width(16.dp))
            // Weight 1 with fill false lets the button column take at most one fifth of the
            // remaining width, against the pad's four fifths, but shrink to its content.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .fillMaxHeight(1f)
                    .padding(horizontal = 64.dp),
                verticalArrangement = Arrangement.Center
            ) {
                // Cancel sends BackClickedAction; it is never disabled, so the user can always
                // leave.
                AppButton(
                    text = stringResource(R.string.signature_cancel),
                    onClick = { eventHandler(BackClickedAction) },
                    outlined = true
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The bitmap is read from the pad at click time, so the event carries whatever is
                // drawn at that moment.
                AppButton(
                    text = stringResource(R.string.signature_accept),
                    onClick = { eventHandler(HandleAcceptClick(eventDispatcher.signatureBitmap())) },
                    enabled = viewState.showClear
                )
            }
        }
    }
}
