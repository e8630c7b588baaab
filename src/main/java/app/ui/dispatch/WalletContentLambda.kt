package app.ui.dispatch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.components.SubtitleText
import app.ui5.TitleText
import androidx.compose.ui.res.painterResource as painterRes
import androidx.compose.ui.res.stringResource as stringRes
import app.theme.AppTheme

// Body of a tour step: title, spacing, then the description text
internal fun tourContent(titleRes: Int, labelRes: Int): @Composable ColumnScope.() -> Unit = {
    TitleText(stringRes(titleRes))
    Spacer(Modifier.height(8.dp))
    SubtitleText(stringRes(labelRes))
}

// Content of a text button: a tinted icon whose description is the label
internal fun iconButtonContent(titleRes: Int, labelRes: Int): @Composable RowScope.() -> Unit = {
    Icon(
        painterRes(titleRes),
        stringRes(labelRes),
        tint = AppTheme.currentSurfaceContainer,
    )
}
