/*
 * Lays out a horizontal picker inside a BoxWithConstraints: a SizedIndicator centred in the box,
 * with a bordered, edge-faded LazyRow of items over it. The box's maxWidth sets the row's side
 * padding. The row's item content is an ItemListContent stored in the composer and rebuilt only
 * when items, selectedIndex or either colour changes, while scrolling and fling come from the
 * supplied listState and flingBehavior.
 */
package app.account.selmezo

import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common.SizedIndicator
import app.shapes.AppShapes
import kotlinx.collections.immutable.ImmutableList

class BoxConstraintsContent(
    val borderColor: Color,
    val fadeBrush: Brush,
    val listState: LazyListState,
    val flingBehavior: FlingBehavior,
    val items: ImmutableList<*>,
    val selectedIndex: Int,
    val selectedColor: Color,
    val unselectedColor: Color,
    val indicatorSize: State<Dp>,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has set neither the 2 nor the 4 bit for the scope, the composer is
        // asked: 4 marks a new scope instance, 2 an unchanged one.
        if ((changed and 6) == 0) {
            dirty = changed or if (composer.changedInstance(scope)) 4 else 2
        }
        // Skips only when the 16 bit is set, the 1 bit is clear, the scope is marked unchanged and
        // the composer allows skipping; changed 16 with the same scope gives 18 and skips, while a
        // new scope gives 20, masked to 16, and recomposes.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val centered = with(scope) { Modifier.align(Alignment.Center) }
            // Emitted before the row, so it sits underneath it; reading indicatorSize.value here
            // makes changes to that state recompose this content.
            SizedIndicator(indicatorSize.value, centered)
            val shapes = AppShapes
            // Clip and border wrap the offscreen layer, so the fade masks only the list's pixels
            // and the border stays whole; the 8dp padding comes after the draw step, so the fade
            // spans the padded area too.
            val listModifier = Modifier
                .clip(shapes.medium)
                .border(1.dp, borderColor, shapes.medium)
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    drawContent()
                    // DstIn keeps the drawn list only where fadeBrush is opaque, and the offscreen
                    // layer keeps the blend from reaching what lies behind the row.
                    drawRect(brush = fadeBrush, blendMode = BlendMode.DstIn)
                }
                .padding(horizontal = 8.dp)
                .heightIn(min = 50.dp)
            val arrangement = Arrangement.spacedBy(32.dp)
            // Half the available width on each side lets the first and last items reach the center.
            val horizontalPadding = scope.maxWidth / 2
            val verticalPadding = 4.dp
            // With maxWidth 360dp, each side gets 180dp, plus 4dp at top and bottom.
            val contentPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            composer.startReplaceGroup(1123949888)
            // Each changed call runs, because Boolean or does not short-circuit; colours are
            // compared by their packed value as a Long.
            val invalid = composer.changedInstance(items) or
                composer.changed(selectedIndex) or
                composer.changed(selectedColor.value.toLong()) or
                composer.changed(unselectedColor.value.toLong())
            var content = composer.rememberedValue()
            if (invalid || content === Composer.Empty) {
                val itemListContent = ItemListContent(items, selectedIndex, selectedColor, unselectedColor)
                composer.updateRememberedValue(itemListContent)
                content = itemListContent
            }
            @Suppress("UNCHECKED_CAST")
            val rowContent = content as LazyListScope.() -> Unit
            composer.endReplaceGroup()
            LazyRow(
                modifier = listModifier,
                state = listState,
                contentPadding = contentPadding,
                horizontalArrangement = arrangement,
                verticalAlignment = Alignment.CenterVertically,
                flingBehavior = flingBehavior,
                content = rowContent,
            )
        }
    }
}
