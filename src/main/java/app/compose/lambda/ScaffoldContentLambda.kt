/*
 * Defines the scaffold body as a full-width scrollable column with 24dp padding on each side,
 * filled by LandingContentLambda.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.utils.ScrollableColumn

val ScaffoldContent: @Composable ColumnScope.() -> Unit = {
    ScrollableColumn(
        modifier = Modifier.fillMaxWidth(1.0f).padding(24.dp),
        content = LandingContentLambda,
    )
}
