/*
 * Composable content that draws a fixed label as centred text on a rectangle filled with a fixed
 * color. The label and both colors are set at construction and reused on every invocation, so one
 * instance always draws the same card.
 */
package app.directdeposit.share

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import app.ui5.TextWithFontWeight
import h0.w_2

public class PercentageCardContent : Function3<w_2, Composer, Int, Unit> {
    private val containerColor: Color
    private val label: String
    private val labelColor: Color

    public constructor(containerColor: Color, labelColor: Color, label: String) {
        this.containerColor = containerColor
        this.labelColor = labelColor
        this.label = label
    }

    override operator fun invoke(scope: w_2, composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping: keep the previous content.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The label is painted in labelColor over a containerColor background with a
            // rectangular shape.
            TextWithFontWeight(
                this.label,
                androidx.compose.foundation.layout.c_2.r(
                    androidx.compose.foundation.layout.c_2.c.background(this.containerColor, RectangleShape),
                ),
                this.labelColor,
                TextAlign.Center,
                0,
                0,
                null,
                null,
                null,
                composer,
                0,
                1008,
            )
        }
    }
}
