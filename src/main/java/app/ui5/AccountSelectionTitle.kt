package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The title above an account screen's selection section (e.g. the statement date range). */
@Composable
fun AccountSelectionTitle(text: String, modifier: Modifier = Modifier) {
    TitleText(text, modifier = modifier)
}
