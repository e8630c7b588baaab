/*
 * Draws one card row: a 24dp ToggleSwitch, a 16dp spacer and start-aligned text, inside 16dp
 * padding, with a disabled-colour background or a plain Modifier chosen through conditional by
 * enabled. The switch gets a remembered wrapper around onCheckedChange.
 */
package app.account.selmezo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.disabledBackground
import app.ui.AppText
import app.ui5.ToggleSwitch
import app.ui.conditional

class CardFormContent(
    val enabled: Boolean,
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val text: String,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Recomposes unless the 16 bit is set, the 1 bit is clear and the composer is skipping;
        // changed 16 skips, 17 does not.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val disabledBackground = AppColors.disabledBackground
            val padding = 16.dp
            Row(
                modifier = Modifier
                    .padding(padding)
                    .conditional(!enabled, Modifier.background(disabledBackground), Modifier),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val switchModifier = Modifier.size(24.dp)
                // The wrapper is rebuilt only when a different onCheckedChange instance arrives;
                // until then the switch keeps getting the same lambda across recompositions.
                composer.startReplaceGroup(2084772493)
                val invalid = composer.changedInstance(onCheckedChange)
                var onChange = composer.rememberedValue()
                if (invalid || onChange === Composer.Empty) {
                    onChange = { isChecked: Boolean -> onCheckedChange(isChecked) }
                    composer.updateRememberedValue(onChange)
                }
                @Suppress("UNCHECKED_CAST")
                val onSwitchChange = onChange as (Boolean) -> Unit
                composer.endReplaceGroup()
                ToggleSwitch(checked, onSwitchChange, switchModifier, enabled)
                // Reuses the 16dp padding value, so the gap between switch and text matches the
                // row's outer padding.
                Spacer(Modifier.width(padding))
                AppText(text, textAlign = TextAlign.Start)
            }
        }
    }
}
