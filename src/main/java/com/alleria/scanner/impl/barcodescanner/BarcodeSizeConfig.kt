package com.alleria.scanner.impl.barcodescanner

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Spacing and text sizes of the scanner screen, one set for compact and one for wide layouts: the
 * space above and below the instruction text, the disclaimer's top padding, the manual-entry
 * button's padding, and the instruction and disclaimer font sizes and line heights.
 */
data class BarcodeSizeConfig(
    val textTopSpacing: Dp,
    val textBottomSpacing: Dp,
    val disclaimerTopPadding: Dp,
    val buttonPadding: Dp,
    val textFontSize: TextUnit,
    val textLineHeight: TextUnit,
    val disclaimerFontSize: TextUnit,
    val disclaimerLineHeight: TextUnit,
)
