/*
 * Bundles the modifiers, optional logo data and a fallback drawable used for rendering a logo.
 */
package app.logo

import androidx.compose.ui.Modifier

data class LogoProperties(
  val imageModifier: Modifier,
  val backgroundModifier: Modifier,
  // drawable resource id
  val fallbackDrawable: Int = 2131231107,
  val logoData: String? = null,
)
