/*
 * Shows a payroll email entry bottom sheet plus an outlined, centred text label. Typed text lives
 * in local state seeded from the view state's payroll email. Both the keyboard Done action and the
 * footer button clear focus and open a confirmation alert instead of submitting. Only the alert's
 * second button sends OnNewEmailEntered with the current text to the action handler; cancel or
 * dismissal just closes the alert. An error carried by the view state is rendered under the field.
 */
package app.statements.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryViewState
import app.directdeposit.impl.emailentry.EmailEntryViewAction
import app.theme.AppTheme
import app.theme.LocalTypography
import app.ui5.AppBottomSheet
import app.ui5.AppButton

object EmailEntryContent {
    @Composable
    fun EmailEntryScreen(
        viewState: DirectDepositEmailEntryViewState,
        actionHandler: (Any) -> Unit,
    ) {
        // Used by the Done action and the footer button to close the keyboard before the alert
        // appears.
        val focusManager = LocalFocusManager.current
        // Remembered without a key, so later changes to viewState.payrollEmail do not overwrite
        // what the user has typed.
        val emailState = remember { mutableStateOf(viewState.payrollEmail) }
        // Starts closed on each new composition; set true by Done or the footer button and set
        // false by either alert button or a dismiss request.
        val isAlertDialogOpen = remember { mutableStateOf(false) }
        AppBottomSheet(
            {
                // Every keystroke is written straight into emailState with no trimming or format
                // check; whatever text is there when the alert is confirmed is what gets sent.
                TextField(
                    label = stringResource(R.string.direct_deposit_email_field),
                    onValueChange = { text: String ->
                        emailState.value = text
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    value = emailState.value,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                        isAlertDialogOpen.value = true
                    })
                )
                // The error comes from the view state, not from the text typed here, so it stays
                // on screen until a later view state has no error.
                if (viewState.error != null) {
                    ErrorComposable(errorState = viewState.error)
                }
            },
            screenContent = {
                StyledLabel(text = stringResource(R.string.direct_deposit_email_description))
            },
            screenFooter = {
                AppButton(
                    text = stringResource(id = R.string.ongoing_button),
                    onClick = {
                        focusManager.clearFocus()
                        isAlertDialogOpen.value = true
                    },
                )
                AlertDialog(
                    isOpen = isAlertDialogOpen.value,
                    onDismissRequest = { isAlertDialogOpen.value = false },
                    title = R.string.direct_deposit_verify_email_title,
                    message = R.string.direct_deposit_verify_email_text,
                    buttons = listOf(
                        ButtonData(
                            text = R.string.direct_deposit_verify_cancel_button,
                            action = { isAlertDialogOpen.value = false },
                            enabledState = true
                        ),
                        ButtonData(
                            text = R.string.direct_deposit_cta_button_already_has_payroll,
                            action = {
                                isAlertDialogOpen.value = false
                                actionHandler(
                                    EmailEntryViewAction.OnNewEmailEntered(emailAddress = emailState.value)
                                )
                            }
                        )
                    )
                )
            },
            screenTitle = {
                EmailEntryAppBottomSheet(actionHandler = actionHandler)
            }
        )
    }

    /**
     * With the defaults the label is centred, weight 900, at most three lines ending in an
     * ellipsis, filled in the on-surface-variant colour and outlined in the surface colour.
     */
    @Composable
    fun StyledLabel(
        text: String,
        modifier: Modifier = Modifier,
        textAlign: TextAlign = TextAlign.Center,
        overflow: TextOverflow = TextOverflow.Ellipsis,
        style: TextStyle = LocalTypography.current.bodyLarge.copy(fontWeight = FontWeight(900)),
        maxLines: Int = 3,
        color: Color = AppTheme.colorTokens.onSurfaceVariant,
        outlineColor: Color = AppTheme.colorTokens.surface,
        outlineWidth: Float = 4f,
    ) {
        // The text is drawn twice: a stroked outline behind the filled text
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // The outline stroke is outlineWidth + 4 pixels wide, so the default 4f gives an 8 px
            // stroke; the stroke is centred on each glyph edge, so about half of it shows outside
            // the fill.
            Text(
                text = text,
                color = outlineColor,
                textAlign = textAlign,
                overflow = overflow,
                maxLines = maxLines,
                style = style.copy(drawStyle = Stroke(width = outlineWidth + 4f, join = StrokeJoin.Round))
            )
            // Drawn second so it sits on top of the stroke; the same alignment, overflow and
            // maxLines keep both layers laid out identically so the outline lines up.
            Text(
                text = text,
                color = color,
                textAlign = textAlign,
                overflow = overflow,
                maxLines = maxLines,
                style = style
            )
        }
    }
}
