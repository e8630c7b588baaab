/*
 * Draws a lazy-list header as a Compose function. It shows text from a string resource with
 * horizontal padding, followed by a spacer of the same height. When Compose reports no relevant
 * change and the composer is skipping, the header skips to the group end and draws nothing.
 */
package addresssearch

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.drawing.ParcelListReader
import app.layout.spacer
import app.ui.TextWithFontWeightAndShape

object SearchHeaderItem : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skipping requires changed and 0x11 to equal 16. For example, changed 16 gives 16 xor 16
        // = 0 and may skip, while changed 17 gives 1 and always draws.
        if ((changed and 0x11 xor 16) == 0 && composer.skipping) composer.skipToGroupEnd()
        else {
            val text = ParcelListReader.stringResourceAfterSpacer(Modifier, 24, composer, 2131953287, composer)
            // This one value sets both the padding and the spacer height, so changing it moves
            // both.
            val spacing = 16.dp
            TextWithFontWeightAndShape(
                text,
                Modifier.padding(horizontal = spacing),
                0L,
                null,
                0,
                0,
                null,
                null,
                null,
                composer,
                48,
                1020
            )
            spacer(composer, Modifier.height(spacing))
        }
    }
}
