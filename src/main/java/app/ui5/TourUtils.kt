/*
 * Provides tour helpers. One runs a batch of suspend callbacks gathered inside a DataUpdater
 * update. Another composes a tour stop that fades with visibility, records its drawn content into
 * a Picture, and hands that Picture to TourContentState when it leaves composition. The others
 * build a platform-dependent color filter and remember a TourContentState. The tour stop also
 * reports its layout size and visibility changes back to the same TourContentState, so that state
 * object links the pieces.
 */
package app.ui5

import android.graphics.ColorFilter
import android.graphics.Picture
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.onGloballyPositioned
import app.graphics.BlendModeHelper
import app.statements.ui.addSuppressedSafely
import app.statements.ui.applyScale
import app.storage.DataUpdater
import app.tour.DefaultTourStateSource
import app.tour.TourContentState
import app.ui.actions.TourAction

object TourUtils {

    /**
     * The list is copied inside updater.update, which returns data unchanged. The callbacks are
     * invoked afterwards, outside that lambda.
     */
    suspend fun runAllSuspending(list: List<suspend () -> Unit>, updater: DataUpdater) {
        val callbacks = mutableListOf<suspend () -> Unit>()
        updater.update { data ->
            callbacks.addAll(list)
            data
        }

        // Every callback runs; the first failure is thrown with the later ones suppressed
        var result: Throwable? = null
        callbacks.forEach {
            try {
                it()
            } catch (throwable: Throwable) {
                // If callback A throws X, B succeeds and C throws Y, then X is thrown at the end
                // with Y suppressed on it.
                if (result == null) {
                    result = throwable
                } else {
                    result!!.addSuppressedSafely(throwable)
                }
            }
        }

        result?.let {
            throw it
        }
    }

    @Composable
    fun drawTourStop(tourState: TourContentState, content: @Composable () -> Unit, modifier: Modifier = Modifier) {
        // One Picture is kept across recompositions. It is re-recorded on every draw and passed to
        // tourState on dispose.
        val drawnPicture = remember { Picture() }
        // Alpha animates between 0 and 1 over 250 ms, following isHidden, and is applied through
        // applyScale.
        val alpha by animateFloatAsState(
            targetValue = if (tourState.isHidden()) 0f else 1f,
            animationSpec = tween(durationMillis = 250),
            label = "tourStopAnimationAlpha"
        )

        // Because the key is Unit, onDispose runs only when this composable leaves composition,
        // not on recomposition.
        DisposableEffect(Unit) {
            onDispose {
                tourState.onDispose(drawnPicture)
            }
        }

        val canvasModifier = modifier
            .applyScale(alpha)
            .onGloballyPositioned { coordinates ->
                tourState.targetCanvasScaleSize.value = coordinates.size
            }
            .drawWithCache {
                // The size is truncated to Int for beginRecording. The cache block is rebuilt when
                // the draw size changes.
                val width = size.width.toInt()
                val height = size.height.toInt()
                onDrawWithContent {
                    // Record the content into the picture, then draw the picture
                    val pictureCanvas = Canvas(drawnPicture.beginRecording(width, height))
                    draw(this, layoutDirection, pictureCanvas, size) {
                        this@onDrawWithContent.drawContent()
                    }
                    // Recording must end before the picture is drawn onto the real canvas.
                    drawnPicture.endRecording()
                    drawIntoCanvas { canvas -> canvas.nativeCanvas.drawPicture(drawnPicture) }
                }
            }

        Box(
            modifier = canvasModifier,
            contentAlignment = Alignment.Center
        ) {
            content()
        }
        // Reruns on first composition and each time the visible state value changes.
        LaunchedEffect(tourState.visibleState.value) {
            tourState.onVisibleStateChanged()
        }
    }

    /**
     * On API 29 and above, mode 10 goes through BlendModeHelper. Below that, it maps to PorterDuff
     * SRC_ATOP. Either branch returns null if the conversion yields null.
     */
    fun createColorFilter(color: Int): ColorFilter? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val blendMode = BlendModeHelper.toBlendMode(10)
            if (blendMode != null) {
                BlendModeHelper.createFilter(
                    color = color,
                    mode = blendMode
                )
            } else {
                null
            }
        } else {
            val porterDuffMode = ScreenUtils.toPorterDuffMode(10)
            if (porterDuffMode != null) {
                PorterDuffColorFilter(color, porterDuffMode)
            } else {
                null
            }
        }
    }

    @Composable
    fun rememberTourState(action: TourAction = DefaultTourStateSource): TourContentState {
        // The remember call has no keys, so a different action passed on a later recomposition is
        // ignored.
        return remember { TourContentState(action) }
    }
}
