package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

/**
 * Lifts the highlighted tour target above its siblings, so it is drawn over the tour's overlay.
 */
fun Modifier.highlightLayer(zIndex: Float): Modifier = this.zIndex(zIndex)
