/*
 * Fetches a Hilt entry point from the application component and draws an icon toggle button whose
 * icon follows its checked state.
 */
package app.ui5

import android.content.Context

import androidx.compose.material.IconToggleButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import dagger.hilt.android.EntryPointAccessors
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close

import app.theme.AppTheme

class ToggleSwitch {

    companion object {

        /**
         * The application context is used, so the lookup goes to the application-level component
         * whatever Context is passed in. The caller must cast the untyped result to entryPoint's
         * type.
         */
        fun getEntryPoint(context: Context, entryPoint: Class<*>): Any? {
            return EntryPointAccessors.fromApplication(context.applicationContext, entryPoint)
        }

        @Composable
        fun ToggleSwitchContent(
            checked: Boolean,
            onCheckedChange: (Boolean) -> Unit,
            modifier: Modifier,
            enabled: Boolean = true,
            color: Color = AppTheme.currentOnSurfaceVariant
        ) {
            // The button holds no state of its own. It hands the requested new value to
            // onCheckedChange, so the caller must update checked for the icon to change.
            IconToggleButton(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = modifier,
                enabled = enabled,
                interactionSource = null
            ) {
                // The icon gets the same checked value as the button, so the two cannot disagree.
                ToggleIcon(checked = checked, color = color)
            }
        }
    }
}

/**
 * The toggle's icon: a check when [checked], a close mark otherwise, tinted with [color].
 */
@Composable
fun ToggleIcon(checked: Boolean, color: Color) {
    androidx.compose.material.Icon(
        imageVector = if (checked) androidx.compose.material.icons.Icons.Filled.Check else androidx.compose.material.icons.Icons.Filled.Close,
        contentDescription = null,
        tint = color,
    )
}
