/*
 * Holds the Compose state for one tour's content: a bitmap, a visible flag, an expanded flag and
 * an extra slot. show and hide always set the visible and expanded flags together. animatedOffset
 * turns the expanded flag into an animated offset of 2 dp or 0 dp. bitmapPainter exposes the
 * bitmap for drawing, or null.
 */
package app.tour

import android.graphics.Bitmap
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp

class TourContentState(
    // The tour's key: a TourAction, the EWA screen's placement or the wallet's tour type.
    val tourType: Any
) {
    val bitmapState: MutableState<Bitmap?>
    val visibleState: MutableState<Boolean>
    val extraState: MutableState<Any?>
    val expandedState: MutableState<Boolean>
    var bitmapLoader: (() -> Bitmap?)? = null

    init {
        // bitmapLoader has already been set to null when this block runs, so bitmapState starts as
        // null; a loader assigned later is never called here.
        val bitmap = bitmapLoader?.invoke()
        bitmapState = mutableStateOf(bitmap)
        val hidden = false as Boolean
        visibleState = mutableStateOf(hidden)
        extraState = mutableStateOf(null)
        expandedState = mutableStateOf(hidden)
    }

    @Composable
    fun animatedOffset(): Float {
        // Expanding animates to 2 dp over 250 ms, and collapsing animates back to 0 dp over 150
        // ms; the bare dp number is returned.
        val targetValue = if (expandedState.value) 2.dp else 0.dp
        val state = animateDpAsState(
            targetValue,
            tween(if (expandedState.value) 250 else 150, 0),
            label = "tourOffset",
        )
        val value = state.value
        return value.value
    }

    fun bitmapPainter(): ImageBitmap? {
        // A recycled bitmap counts as absent, so callers get null instead of an image that can no
        // longer be drawn.
        val bitmap = if (bitmapState.value?.isRecycled == true) null else bitmapState.value
        return bitmap?.asImageBitmap()
    }

    fun isExpanded(): Boolean = expandedState.value
    fun hide() {
        visibleState.value = false
        expandedState.value = false
    }

    fun show() {
        visibleState.value = true
        expandedState.value = true
    }
}
