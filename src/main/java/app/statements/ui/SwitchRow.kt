/*
 * Renders a block of text that collapses to three lines when its first layout runs longer, with a
 * button row to expand or collapse it again. AnimatedTextRow owns the expanded and toggle-visible
 * flags and decides them from the first layout result. ToggleRow only draws the button, taking its
 * label and chevron from the visible flag it is given and reporting taps through onToggle.
 */
package app.statements.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import androidx.compose.material3.MaterialTheme
import app.ui5.AppButton

object SwitchRow {
    @Composable
    fun ToggleRow(
        visible: Boolean,
        onToggle: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Local and false on each new composition; it flips on every tap and is what onToggle
        // receives, independent of visible.
        var isTappedOn by remember { mutableStateOf(false) }
        Box(modifier = modifier) {
            AppButton(
                text = if (visible) {
                    stringResource(R.string.active_accounts_hide_closed)
                } else {
                    stringResource(R.string.active_accounts_show_closed)
                },
                onClick = {
                    isTappedOn = !isTappedOn
                    onToggle(isTappedOn)
                },
                leadingIcon = if (visible) R.drawable.ic_chevron_fill_up else R.drawable.ic_chevron_fill_down,
            )
        }

    }


    @Composable
    fun AnimatedTextRow(
        text: String,
        modifier: Modifier = Modifier,
        style: TextStyle = MaterialTheme.typography.bodyMedium,
        textColor: Color = AppTheme.currentOnSurfaceVariant,
        onString: (String) -> Unit,
    ) {
        var isFirstLayout by remember { mutableStateOf(true) }
        // Starts true so the first layout measures the full text with no line limit.
        var isExpanded by remember { mutableStateOf(true) }
        // Becomes true only when that first layout exceeds three lines.
        var showToggle by remember { mutableStateOf(false) }

        // Size changes are only animated once the text has been laid out the first time
        val animatedModifier by remember(isFirstLayout) {
            // Keyed on isFirstLayout, so the modifier is rebuilt once when the flag turns false
            // and stays the same afterwards.
            mutableStateOf(
                if (!isFirstLayout) Modifier.animateContentSize(animationSpec = tween(250)) else Modifier
            )
        }

        Column(modifier = modifier) {
            TextWithTokens(
                text = text,
                onString = { onString(it) },
                modifier = animatedModifier,
                style = style,
                textColor = textColor,
                maxLines = if (isExpanded) Int.MAX_VALUE else 3,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = { result ->
                    // Collapse long texts after the first layout and offer the toggle instead
                    if (isFirstLayout) {
                        // A text that lays out at 5 lines sets the toggle and collapses to 3; a
                        // 3-line text keeps the toggle hidden and stays unlimited.
                        if (result.lineCount > 3) {
                            showToggle = true
                            isExpanded = false
                        }
                        // Cleared in every case, so later layouts, including those after expand or
                        // collapse or a new text, never repeat this check.
                        isFirstLayout = false
                    }
                },
            )
            if (showToggle) {
                // The Boolean ToggleRow passes is ignored; each tap flips isExpanded, which in
                // turn switches the label and chevron through visible.
                ToggleRow(
                    visible = isExpanded,
                    onToggle = { isExpanded = !isExpanded },
                )
            }
        }
    }
}
