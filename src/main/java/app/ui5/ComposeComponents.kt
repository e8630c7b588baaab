/*
 * Provides small Compose views that each draw one drawable centred in a fixed-size Box, helpers
 * that turn projected type arguments into captured types, and index checks that throw with
 * descriptive messages. The Compose views share no state; the icon buttons clip and attach a click
 * handler only when one is given. wrapWithCapturingSubstitution runs createCapturedIfNeeded on
 * every argument it substitutes. checkPositionIndexes hands its bound failures to badPositionIndex
 * to build the message.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalColorTokens
import com.google.common.base.Strings
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.DelegatedTypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance

const val INITIAL_VALUE = 0

@Composable
fun IconWithLabel(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier,
    iconSize: Dp = 40.dp,
    tint: Color = LocalColorTokens.currentShadow,
    colorFilter: ColorFilter? = null,
    label: String? = null
) {
    Box(
        modifier = modifier
            .size(iconSize)
            .clip(RoundedCornerShape(24.dp))
            .background(tint),
        contentAlignment = Alignment.Center,
    ) {
        // Icon
        Image(
            painter = painterResource(iconRes),
            contentDescription = label,
            modifier = labelModifier,
            colorFilter = colorFilter
        )

    }
}

@Composable
fun ClickableIcon(
    modifier: Modifier = Modifier,
    tint: Color = LocalColorTokens.iconTint,
    onClick: (() -> Unit)? = null
) {

    // Only clickable when a click handler is given
    Box(
        modifier = modifier
            .size(32.dp)
            .thenIf(
                onClick != null,
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onClick?.invoke() },
                Modifier
            ),
        contentAlignment = Alignment.Center,
    ) {
        // contentDescription is null, so accessibility services skip the icon; a description has
        // to come from the caller's modifier.
        Icon(
            painter = painterResource(2131231019), contentDescription = null, tint = tint
        )
    }
}

@Composable
fun IconWithCaption(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    caption: String? = null
) {
    Box(
        modifier = modifier.size(32.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Icon
        Image(
            painter = painterResource(iconRes),
            contentDescription = caption, modifier = Modifier.padding(top = 24.dp)
        )

    }
}

@Composable
fun IconButton(modifier: Modifier, tint: Color = LocalColorTokens.iconTint, onClick: (() -> Unit)?) {

    // Create a clickable icon button with a tinted icon
    Box(
        modifier = modifier
            .size(32.dp)
            .thenIf(
                onClick != null,
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onClick?.invoke() },
                Modifier
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_microphone), contentDescription = null, tint = tint
        )
    }
}

fun createCapturedIfNeeded(
    typeProjection: TypeProjection,
    typeParameterDescriptor: TypeParameterDescriptor?
): TypeProjection {
    if (typeParameterDescriptor != null && typeProjection.projectionKind != Variance.INVARIANT) {
        // Argument variance equal to the declared variance adds nothing: for a parameter declared
        // out T, an out String argument becomes plain String.
        if (typeParameterDescriptor.variance == typeProjection.projectionKind) {
            if (typeProjection.isStarProjection) {
                // Star projections get their type through a lazy wrapper with NO_LOCKS, so the
                // type is computed on first use without synchronisation.
                val lazyType = LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { typeProjection.type }
                return TypeProjectionImpl(Variance.INVARIANT, lazyType)
            }
            return TypeProjectionImpl(typeProjection.type)
        }
        // Kinds that differ, such as in String for an out T parameter, are captured, so the result
        // is an invariant use of a fresh captured type.
        val capturedType = CapturedType(
            typeProjection,
            CapturedTypeConstructorImpl(typeProjection),
            false,
            TypeAttributes.Empty
        )
        return TypeProjectionImpl(Variance.INVARIANT, capturedType)
    }
    return typeProjection
}

fun wrapWithCapturingSubstitution(substitution: TypeSubstitution): TypeSubstitution {
    if (substitution is IndexedParametersSubstitution) {
        val arguments = substitution.arguments
        val parameters = substitution.parameters
        // zip stops at the shorter array, so arguments without a matching parameter are left out
        // of the new substitution.
        val capturedArguments = arguments.zip(parameters)
            .map { createCapturedIfNeeded(it.first, it.second) }
            .toTypedArray()
        return IndexedParametersSubstitution(parameters, capturedArguments, true)
    }
    // Any other substitution is wrapped so that each projection it returns passes through the
    // capture step.
    return object : DelegatedTypeSubstitution(substitution) {
        override fun approximateContravariantCapturedTypes(): Boolean = true

        override fun get(key: KotlinType): TypeProjection? {
            val projection = super.get(key) ?: return null
            val descriptor = key.constructor.declarationDescriptor
            // Keys that are not type parameters give null after the as? cast, so their projections
            // come back unchanged.
            return createCapturedIfNeeded(projection, descriptor as? TypeParameterDescriptor)
        }
    }
}

fun checkElementIndex(index: Int, size: Int) {
    // The valid range is 0 until size. A negative index is reported before a negative size is
    // checked.
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            // The 15 extra characters fit "negative size: ", and the digit count of size covers
            // the number and its minus sign.
            val capacity = size.toString().length + 15
            throw IllegalArgumentException(
                StringBuilder(capacity).append("negative size: ").append(size).toString()
            )
        }
        // For example, index 5 with size 3 gives "index (5) must be less than size (3)".
        message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // Unlike element indexes, end may equal size. A bad start is reported first, then a bad end,
    // then end before start.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    // Both bounds are within range, so the only fault left is the order: start 2
                    // and end 1 give "end index (1) must not be less than start index (2)".
                    Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex(end, size, "end index")
                }
            } else {
                badPositionIndex(start, size, "start index")
            }
        )
    }
}

fun badPositionIndex(index: Int, size: Int, desc: String): String {
    // Returns the message rather than throwing it. It throws only when size is negative and index
    // is not.
    if (index < 0) {
        return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        val capacity = size.toString().length + 15
        throw IllegalArgumentException(
            StringBuilder(capacity).append("negative size: ").append(size).toString()
        )
    }
    return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}
