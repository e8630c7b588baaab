/*
 * Lays out a guided tour over the screen, using a shared KeyedStateCache whose currentKey selects
 * the active step and whose entries map each step index to a Highlight. HighlightTarget records
 * the root-relative position and size of its content and stores them with the tooltip content
 * under its index. TourOverlay draws the screen content and, when the current key is nonzero and
 * its entry has highlight data, draws TooltipLayout at those recorded bounds. TooltipLayout
 * measures through TooltipSubcomposer and TooltipPlacer, which add a TooltipTriangle pointing at
 * the target. TourTooltipCard supplies the card whose default buttons move currentKey.
 */
package app.compose.lambda

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import app.theme.AppTheme
import app.tour.TourStepContent
import app.ui.highlightLayer
import app.utils.thenIf

// UI constants for highlight layout geometry.
val triangleWidth = 32.dp
/**
 * triangleHeight plus spacing is the vertical room TooltipLayout reserves beside the tooltip, e.g.
 * 12dp + 4dp = 16dp, or 32px at density 2.
 */
val triangleHeight = 12.dp
val spacing = 4.dp

@Composable
fun TourOverlay(
    highlightState: KeyedStateCache?,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Index 0 means no step is active
    val currentHighlight = highlightState?.let { state ->
        if (state.currentKey.value != 0) state.entries[state.currentKey.value] else null
    }
    // Recomputed only when currentHighlight changes under Highlight.equals, which compares the
    // data, the tooltip lambda and the dismiss flag.
    val highlight = remember(currentHighlight) {
        highlightState?.let { state ->
            if (state.currentKey.value != 0) state.entries[state.currentKey.value] else null
        }
    }
    // The overlay's maxHeight becomes containerHeight, which TooltipSubcomposer uses to decide
    // whether the tooltip goes above or below the target.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        content()
        val data = highlight?.highlightContentData
        // No tooltip is shown for a step whose entry has null data, e.g. a HighlightTarget with
        // null content or one not yet positioned.
        if (highlight != null && data != null) {
            val density = LocalDensity.current
            // anchorTop is the target's y in pixels, and anchorBottom adds its height converted
            // from dp, e.g. y 300 and height 50dp at density 2 give a bottom of 400.
            TooltipLayout(
                anchorTop = data.offset.y.toFloat(),
                anchorBottom = data.offset.y + with(density) { data.size.height.toPx() },
                containerHeight = constraints.maxHeight.toFloat(),
                offset = data.offset,
                size = data.size,
                content = highlight.tourContent,
            )
        }
    }
}

@Composable
fun HighlightTarget(
    highlightState: KeyedStateCache,
    index: Int,
    content: (@Composable (Boolean) -> Unit)?,
    tourContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // Both stay null until the first global positioning, so the first stored entry has null
    // highlight data.
    val offsetState = remember { mutableStateOf<IntOffset?>(null) }
    val sizeState = remember { mutableStateOf<DpSize?>(null) }
    if (content != null) {
        // Remembered per density so the same callback instance is reused; it stores the root
        // position rounded to whole pixels and the size converted from pixels to dp.
        val onPositioned = remember(density) {
            { coordinates: LayoutCoordinates ->
                offsetState.value = coordinates.positionInRoot().round()
                sizeState.value = with(density) {
                    DpSize(coordinates.size.width.toDp(), coordinates.size.height.toDp())
                }
            }
        }
        Box(
            modifier = modifier
                .onGloballyPositioned(onPositioned)
                .thenIf(highlightState.currentKey.value == index, Modifier.highlightLayer(1.0f), Modifier)
        ) {
            content(false)
        }
    }
    // Reruns each time the position or size changes and overwrites entries[index]; an entry is
    // written even without content, so the step exists with its tooltip but with no highlighted
    // area.
    LaunchedEffect(offsetState.value, sizeState.value) {
        val offset = offsetState.value
        val size = sizeState.value
        highlightState.entries[index] = Highlight(
            highlightContentData = if (content != null && offset != null && size != null) {
                HighlightContentData(content, offset, size)
            } else {
                null
            },
            tourContent = tourContent,
        )
    }
}

@Composable
fun TourTooltipCard(
    highlightState: KeyedStateCache,
    content: @Composable () -> Unit,
    index: Int,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
    onNext: () -> Unit = { highlightState.advanceToNextKey() },
    onBack: () -> Unit = { highlightState.advanceToPreviousKey() },
    onDone: () -> Unit = onDismiss,
) {
    Card(
        modifier = modifier.padding(horizontal = 16.dp),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = AppTheme.currentBackground,
            contentColor = AppTheme.currentOnBackground,
        ),
    ) {
        TourStepContent(
            content = content,
            index = index,
            onBack = onBack,
            onDone = onDone,
            onNext = onNext,
        )
    }
}

@Composable
fun TooltipLayout(
    anchorTop: Float,
    anchorBottom: Float,
    containerHeight: Float,
    offset: IntOffset,
    size: DpSize,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val triangleWidthPx = with(density) { triangleWidth.toPx() }
    val tooltipOffset = with(density) { (triangleHeight + spacing).toPx() }
    val anchorWidthPx = with(density) { size.width.toPx() }
    // Centers the triangle horizontally on the highlighted content
    val triangleX = (anchorWidthPx / 2 + offset.x - triangleWidthPx / 2).toInt()
    // A new measure policy is built whenever any listed key changes, so the tooltip is measured
    // again for the new anchor bounds.
    val measurePolicy = remember(anchorTop, containerHeight, anchorBottom, tooltipOffset, triangleX) {
        TooltipSubcomposer(content, containerHeight, anchorBottom, anchorTop, tooltipOffset, triangleX)
    }
    SubcomposeLayout(measurePolicy = measurePolicy)
}

@Composable
fun TooltipTriangle(
    pointsUp: Boolean,
    color: Color = AppTheme.currentBackground,
) {
    // The spacer sits on the side facing the target, above an upward triangle and below a downward
    // one, leaving a gap of spacing between the target and the tip.
    Column(Modifier) {
        if (pointsUp) {
            Spacer(Modifier.height(spacing))
        }
        val onDraw = remember(color) { TrianglePainter(color, pointsUp) }
        Canvas(Modifier.size(triangleWidth, triangleHeight), onDraw)
        if (!pointsUp) {
            Spacer(Modifier.height(spacing))
        }
    }
}
