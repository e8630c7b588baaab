package com.alleria.account.core.impl.appearance

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.theme.ThemeMode
import app.ui3.AppearanceViewState
import com.alleria.account.core.impl.R

/**
 * The appearance screen: a back control, a title and one row per theme mode (device setting,
 * light, dark), the selected one marked. It draws with the palette its caller provides.
 */
@Composable
internal fun AppearanceContent(
    state: AppearanceViewState,
    onBackClick: () -> Unit,
    onThemeSelected: (ThemeMode) -> Unit,
) {
    val textColor = Color(AppTheme.colors.onBackground.toULong())
    Column(
        Modifier
            .fillMaxSize()
            .background(AppTheme.currentBackground)
            .padding(16.dp)
    ) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.appearance_back)) }
        Text(stringResource(R.string.appearance_title), style = MaterialTheme.typography.headlineSmall, color = textColor)
        listOf(
            ThemeMode.SYSTEM to R.string.appearance_system,
            ThemeMode.LIGHT to R.string.appearance_light,
            ThemeMode.DARK to R.string.appearance_dark,
        ).forEach { (mode, label) ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { onThemeSelected(mode) }
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = state.selectedThemeSetting == mode, onClick = { onThemeSelected(mode) })
                Text(stringResource(label), color = textColor)
            }
        }
    }
}
