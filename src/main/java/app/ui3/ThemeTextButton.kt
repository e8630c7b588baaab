/*
 * Body of a theme option button. It resolves the label, icon color and text style from the current
 * composition, then picks a background drawable and tint according to selected. It passes all of
 * these to LabelLayouts.iconLabel.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.statements.ui.AccountTypeComponents
import app.theme.LocalColorTokens
import app.theme.LocalTypography
import app.ui5.LabelLayouts

/**
 * Content of a theme option text button: an icon with a label. The background
 * drawable and its tint depend on whether the option is selected.
 */
public class ThemeTextButton(public val iconRes: Int, public val textRes: Int, public val selected: Boolean) : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(
    `$this$TextButton`: RowScope,
    `$composer`: Composer,
    `$changed`: Int,
  ) {
    // Masking with 17 keeps bits 0 and 4, and only a result of 16 (bit 4 set, bit 0 clear) lets a
    // skipping composer skip the body; for example, $changed = 16 skips, but 17 or 0 renders.
    if (`$changed` and 17 == 16 && `$composer`.skipping) {
      `$composer`.skipToGroupEnd()
    } else {
      val label: String = AccountTypeComponents.getStringResource(`$composer`, textRes)
      val iconColor: Color = LocalColorTokens.FooterColor(`$composer`)
      // SrcIn paints the footer color only where the icon is opaque.
      val iconTint = BlendModeColorFilter(iconColor, BlendMode.SrcIn)
      val labelStyle: TextStyle = LocalTypography.TotalLabelStyle(`$composer`)
      val backgroundRes: Int? = if (selected) R.drawable.text_button_surface_color_rounded else R.drawable.text_button_inverse_surface_color_rounded
      val backgroundTint: BlendModeColorFilter
      if (selected) {
        // Each branch opens its own replaceable group with a distinct key, so the composer tracks
        // the two tint computations apart when selected changes.
        `$composer`.startReplaceableGroup(-1963586087)
        backgroundTint = BlendModeColorFilter(LocalColorTokens.Surface_containerLowest(`$composer`), BlendMode.SrcIn)
        `$composer`.endReplaceableGroup()
      } else {
        `$composer`.startReplaceableGroup(-1963511625)
        // Unselected options tint the inverse surface drawable with the inverse surface color.
        backgroundTint = BlendModeColorFilter(Color(LocalColorTokens.currentInverseSurface(`$composer`).toULong()), BlendMode.SrcIn)
        `$composer`.endReplaceableGroup()
      }
      LabelLayouts.iconLabel(
        iconRes, label,
        null,
        null,
        iconTint,
        0.0f,
        true,
        labelStyle,
        backgroundRes,
        backgroundTint,
        `$composer`,
        1572864,
        44
      )
    }
  }
}
