/*
 * Holds standalone helpers: a box that takes its child's measured size and can rotate what it
 * draws, strict decimal parsers for unsigned Int and Long, and a suspend step that runs an image
 * request's transformations on a decoded image. The file-level suppression lets the code call
 * library-internal members such as checkRadix and VALID_TRANSFORMATION_CONFIGS. Both parsers share
 * one scheme: accept an optional plus sign, accumulate digits, and return null on the first
 * non-digit or overflow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import coil3.BitmapImage
import coil3.EventListener
import coil3.asDrawable
import coil3.asImage
import coil3.intercept.EngineInterceptor
import coil3.request.ImageRequest
import coil3.request.Options
import coil3.request.allowConversionToBitmap
import coil3.request.bitmapConfig
import coil3.request.transformations
import coil3.size.Precision
import coil3.util.DrawableUtils
import coil3.util.VALID_TRANSFORMATION_CONFIGS
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

@Composable
fun AlphaContainer(
    rotation: Float,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Remembered so the same measure lambda is kept across recompositions; it measures the single
    // child with the incoming constraints unchanged, so the box is exactly the child's size.
    val measure = remember<MeasureScope.(Measurable, Constraints) -> MeasureResult> {
        { measurable, constraints ->
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        }
    }
    val layoutModifier = modifier.layout(measure)

    // Rotation through graphicsLayer changes only drawing, not the measured size, so a rotated box
    // keeps its unrotated footprint; at zero rotation no layer is added.
    Box(
        modifier = if (rotation != 0f) layoutModifier.graphicsLayer(rotationZ = rotation) else layoutModifier,
        contentAlignment = Alignment.Center,
        content = content,
    )
}

/** Parses a decimal unsigned int, or returns null if the text is not one or does not fit. */
fun String.toUIntOrNull(): UInt? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null

    val firstChar = this[0]
    val start: Int
    // Both '+' and '-' sort below '0', so any leading non-digit lands here; only a '+' followed by
    // at least one more character goes on, so "-5", "+" and " 5" all give null.
    if (firstChar < '0') {
        start = 1
        if (length == 1 || firstChar != '+') return null
    } else {
        start = 0
    }

    // UInt.MAX_VALUE / 36; the exact limit for radix 10 is only computed once it is exceeded
    val limitForMaxRadix = 119304647u
    var limitBeforeMul = limitForMaxRadix
    var result = 0u
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        // Past the coarse limit, the limit tightens once to UInt.MAX_VALUE / 10 = 429496729, and
        // passing that too means the next multiply would overflow. For "4294967295" the ninth
        // digit leaves 429496729, which passes the first check but not the second, and the last
        // digit then reaches the maximum exactly.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = UInt.MAX_VALUE / 10u
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10u
        result = beforeAdding + digit.toUInt()
        // With result at most 429496729 the multiply cannot wrap, but adding the digit can: for
        // "4294967296" the sum wraps to 0, which is below beforeAdding, so null is returned.
        if (result < beforeAdding) return null
    }
    return result
}

/** Parses a decimal unsigned long, or returns null if the text is not one or does not fit. */
fun String.toULongOrNull(): ULong? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null

    val firstChar = this[0]
    val start: Int
    if (firstChar < '0') {
        start = 1
        if (length == 1 || firstChar != '+') return null
    } else {
        start = 0
    }

    // ULong.MAX_VALUE / 36; the exact limit for radix 10 is only computed once it is exceeded
    val limitForMaxRadix = 512409557603043100uL
    var limitBeforeMul = limitForMaxRadix
    var result = 0uL
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        // Same scheme as the UInt parser, with ULong.MAX_VALUE / 10 as the tightened limit.
        if (result > limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) return null
            limitBeforeMul = ULong.MAX_VALUE / 10uL
            if (result > limitBeforeMul) return null
        }
        val beforeAdding = result * 10uL
        result = beforeAdding + digit.toUInt().toULong()
        if (result < beforeAdding) return null
    }
    return result
}

/** Applies the request's transformations to the decoded image. */
internal suspend fun transform(
    result: EngineInterceptor.ExecuteResult,
    request: ImageRequest,
    options: Options,
    eventListener: EventListener,
): EngineInterceptor.ExecuteResult {
    val transformations = request.transformations
    if (transformations.isEmpty()) return result

    val image = result.image
    // Non-bitmap images are only transformed when converting them to a bitmap is allowed
    if (image !is BitmapImage && !request.allowConversionToBitmap) return result

    // A bitmap is reused only if its config, with null counted as ARGB_8888, is one that
    // transformations support; otherwise the image is drawn through a drawable into a new bitmap
    // using the options' config, size and scale.
    val input = if (image is BitmapImage &&
        (image.bitmap.config ?: Bitmap.Config.ARGB_8888) in VALID_TRANSFORMATION_CONFIGS
    ) {
        image.bitmap
    } else {
        val drawable = image.asDrawable(options.context.resources)
        DrawableUtils.convertToBitmap(
            drawable,
            options.bitmapConfig,
            options.size,
            options.scale,
            options.precision == Precision.INEXACT,
        )
    }
    eventListener.transformStart(request, input)

    var output = input
    for (transformation in transformations) {
        output = transformation.transform(output, options.size)
        // Checked after each transformation, so a cancelled request stops between steps instead of
        // running the rest.
        coroutineContext.ensureActive()
    }
    eventListener.transformEnd(request, output)

    // Only the image is replaced; the sampling flag, data source and disk cache key carry over
    // from the incoming result.
    return EngineInterceptor.ExecuteResult(
        output.asImage(),
        result.isSampled,
        result.dataSource,
        result.diskCacheKey,
    )
}
