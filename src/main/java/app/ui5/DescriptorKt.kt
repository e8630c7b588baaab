/*
 * Top-level Compose entry points and kotlinx.serialization descriptor factories, plus integer size
 * helpers for scaling an image into a target box. The two render functions each open a restart
 * group and skip their body when the composer reports both parameters unchanged. Each then
 * registers a lambda that re-runs the function with the same arguments. The descriptor factories
 * all reject blank serial names before building anything. constrainSize relies on
 * resolveDimension, whose Int.MIN_VALUE and Int.MAX_VALUE results mark a side with no pixel value,
 * so clamping leaves that side alone.
 */
package app.ui5

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coordinator.ComposableLambdas
import app.dispatch9.ActionDispatcher
import app.flow.EwaTransactionsListViewState
import app.flow.ScreenContentLambda
import app.offers.OnlineOffer2
import app.ui.compose.BranchComposeLambda
import app.ui.compose.ComposeContentLambda
import app.ui.compose.LambdaDispatcher2
import app.util.ColorValue
import size.Pixels
import app.util.ScaleMode
import size.Size2
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.BUILTIN_SERIALIZERS
import kotlinx.serialization.internal.PrimitiveSerialDescriptor
import kotlin.math.max
import kotlin.math.min

fun renderViewState(viewState: EwaTransactionsListViewState, actionHandler: (Any?) -> Unit, m: Composer, i: Int) {
        val t = m.startRestartGroup(337891994)
        // Bits 1–2 carry viewState's change state (4 changed, 2 unchanged) and bits 4–6 carry
        // actionHandler's (32 or 16); bit 0 in i forces recomposition. Masking with 0x13 and
        // comparing to 0x12 skips only when both are unchanged and nothing is forced. For example,
        // 2|16 = 18 = 0x12 skips, while a changed viewState gives 4|16 = 20, which masks to 0x10
        // and recomposes.
        if ((((if (t.changedInstance(viewState)) 4 else 2) or i or (if (t.changedInstance(actionHandler)) 32 else 16)) and 0x13) == 0x12 && t.skipping) {
            t.skipToGroupEnd()
        } else {
            SharedElementInternalState.render(ComposableLambdas.create(1454631599, BranchComposeLambda(1, viewState, actionHandler), t), null, false, ComposableLambdas.create(-1003611294, ComposeContentLambda(1, viewState, actionHandler), t), null, ComposableLambdas.create(-355018524, ScreenContentLambda(viewState, 0), t), 0L, null, null, null, 0.0f, t, 200070, 0, 2002)
        }
        // endRestartGroup can return null, hence the safe call; otherwise the scope gets a lambda
        // that re-invokes this function with the same state, handler and flags.
        t.endRestartGroup()?.updateScope(LambdaDispatcher2(viewState, actionHandler, i, 1))
    }

fun renderOnlineOffer(onlineOffer: OnlineOffer2, actionHandler: (Any?) -> Unit, m: Composer, i: Int) {
        val t = m.startRestartGroup(-1211256981)
        if ((((if (t.changedInstance(onlineOffer)) 4 else 2) or i or (if (t.changedInstance(actionHandler)) 32 else 16)) and 0x13) == 0x12 && t.skipping) {
            t.skipToGroupEnd()
        } else {
            ScaffoldHelper.render(Modifier.fillMaxSize(), null, null, null, ComposableLambdas.create(-1953843155, BranchComposeLambda(21, onlineOffer, actionHandler), t), t, 0x6006, 14)
        }
        t.endRestartGroup()?.updateScope(ActionDispatcher(onlineOffer, actionHandler, i, 4))
    }

/**
 * The kind is always STRING, so callers can only name the descriptor, not choose its kind.
 */
fun primitiveDescriptor(serialName: String): PrimitiveSerialDescriptor {
    val kind = PrimitiveKind.STRING
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    // A primitive descriptor must not reuse the serial name of a built-in serializer
    for (serializer in BUILTIN_SERIALIZERS.values) {
        if (serialName == serializer.descriptor.serialName) {
            throw IllegalArgumentException(
                ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                    serialName + " there already exists " + serializer::class.simpleName +
                    ".\n                Please refer to SerialDescriptor documentation for additional information.\n            ").trimIndent()
            )
        }
    }
    return PrimitiveSerialDescriptor(serialName, kind)
}

fun buildClassDescriptor(serialName: String, typeParameters: Array<SerialDescriptor>, builderAction: (ClassSerialDescriptorBuilder) -> Unit): SerialDescriptorImpl {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    val builder = ClassSerialDescriptorBuilder(serialName)
    // builderAction must run before elementNames is read, because the element count passed on is
    // taken from whatever the action added.
    builderAction(builder)
    return SerialDescriptorImpl(serialName, StructureKind.CLASS, builder.elementNames.size, typeParameters.toList(), builder)
}

fun buildDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builderAction: (ClassSerialDescriptorBuilder) -> Unit): SerialDescriptorImpl {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    // CLASS is refused so class descriptors only come from buildClassDescriptor.
    if (kind == StructureKind.CLASS) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }
    val builder = ClassSerialDescriptorBuilder(serialName)
    builderAction(builder)
    return SerialDescriptorImpl(serialName, kind, builder.elementNames.size, typeParameters.toList(), builder)
}

fun createDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptorImpl {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    if (kind == StructureKind.CLASS) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }
    // No builder action runs, so the element count and element data come from a builder nothing
    // has added to.
    val builder = ClassSerialDescriptorBuilder(serialName)
    return SerialDescriptorImpl(serialName, kind, builder.elementNames.size, typeParameters.toList(), builder)
}

// Packs the resolved width (high 32 bits) and height (low 32 bits) into one Long
fun constrainSize(width: Int, height: Int, size: Size2, scale: ScaleMode, maxSize: Size2): Long {
    // When size is Size2.ZERO the caller's width and height pass through unchanged; only then does
    // clamping apply to them directly.
    var resolvedWidth = width
    var resolvedHeight = height
    if (size != Size2.ZERO) {
        resolvedWidth = resolveDimension(size.width, scale)
        resolvedHeight = resolveDimension(size.height, scale)
    }
    val maxWidth = maxSize.width
    // The sentinel values are exempt, so an unresolved side stays at Int.MIN_VALUE or
    // Int.MAX_VALUE. For example, a resolved width of 500 with a Pixels max of 300 becomes 300.
    if (maxWidth is Pixels && resolvedWidth != Int.MIN_VALUE && resolvedWidth != Int.MAX_VALUE) {
        if (resolvedWidth > maxWidth.px) {
            resolvedWidth = maxWidth.px
        }
    }
    val maxHeight = maxSize.height
    if (maxHeight is Pixels && resolvedHeight != Int.MIN_VALUE && resolvedHeight != Int.MAX_VALUE) {
        if (resolvedHeight > maxHeight.px) {
            resolvedHeight = maxHeight.px
        }
    }
    // Masking the height to 32 bits stops a negative height from sign-extending into the width
    // half. For example, width 300 and height 200 give (300 shl 32) or 200.
    return (resolvedHeight.toLong() and 0xFFFFFFFFL) or (resolvedWidth.toLong() shl 32)
}

fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ScaleMode): Double {
    // Both ratios use Double division, so a zero source side yields Infinity or NaN rather than an
    // exception.
    val aspectRatio = dstWidth.toDouble() / srcWidth
    val aspectRatio2 = dstHeight.toDouble() / srcHeight
    // Ordinal 0 takes the larger ratio so the scaled source covers both destination sides; ordinal
    // 1 takes the smaller so it fits inside both. For src 100x200 and dst 300x300 the ratios are
    // 3.0 and 1.5, giving 3.0 or 1.5.
    return when (scale.ordinal) {
        0 -> max(aspectRatio, aspectRatio2)
        1 -> min(aspectRatio, aspectRatio2)
        else -> throw NoWhenBranchMatchedException()
    }
}

fun resolveDimension(dimension: ColorValue, scale: ScaleMode): Int {
    if (dimension is Pixels) {
        return dimension.px
    }
    // A non-pixel dimension becomes a sentinel chosen by scale ordinal, which constrainSize then
    // leaves unclamped.
    return when (scale.ordinal) {
        0 -> Int.MIN_VALUE
        1 -> Int.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}
