package orgsearch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.OutlinedButton
import app.ui.appbar.AppBarWithTitle

/**
 * Renders the continue button (for [kind] 0) or the app bar (any other [kind])
 * of the organization search landing screen.
 */
@Composable
fun OrganizationSearchLandingContent(
  text: String,
  onClick: () -> Unit,
  kind: Int,
) {
  // Kind 0 shows a full-width padded button; any other value shows an app bar whose up action
  // calls onClick.
  when (kind) {
    0 -> Column(
      modifier = Modifier.fillMaxWidth(1f).padding(16.dp)
    ) {
      // Wrapped in a lambda so the current onClick is called each time the button is clicked.
      OutlinedButton(
        text = text,
        onClick = { onClick() }
      )
    }
    else -> AppBarWithTitle(
      modifier = Modifier.padding(horizontal = 16.dp),
      title = text,
      onBack = onClick,
    )
  }
}
