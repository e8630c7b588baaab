/*
 * Provides two composable modifier chains for a 40dp circular logo; both clip to a circle before
 * drawing, so the border and background follow the circle. Colors come from the current theme, so
 * the chains must be applied from composable code.
 */
package app.logo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

object LogoModifiers {
  // 40dp circular logo with a 1dp outline
  val bordered: @Composable Modifier.() -> Modifier = {
    size(40.dp)
      .clip(CircleShape)
      .border(1.dp, AppTheme.currentSurfaceDim, CircleShape)
      .background(AppTheme.currentPrimary)
  }

  // 40dp circular logo without an outline
  val plain: @Composable Modifier.() -> Modifier = {
    size(40.dp)
      .clip(CircleShape)
      .background(AppTheme.currentShadow)
  }
}
