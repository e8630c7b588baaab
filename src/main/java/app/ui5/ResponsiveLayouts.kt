/*
 * Lays out composable content through a FlowMeasurePolicy whose behaviour depends on whether the
 * system font scale counts as large for the current screen size, and passes that same flag to the
 * content. Both composables compute the flag the same way; they differ in the last policy argument
 * and in the keys that decide when the policy is rebuilt. The remaining helpers measure children,
 * resolve a component from a holder, and read a lazy list's viewport length.
 */
package app.ui5

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.ui.appbar.FlowMeasurePolicy
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.math.hypot

@Composable
fun ScaledContainer(
    modifier: Modifier,
    targetDp: Float = 16f,
    maxDp: Float,
    content: @Composable (Boolean) -> Unit
) {
    val configuration = LocalConfiguration.current
    // The screen diagonal in dp, used to raise the large-font threshold on bigger screens.
    val screenDp = hypot(
        configuration.screenWidthDp.toDouble(),
        configuration.screenHeightDp.toDouble()
    )
    // The font counts as large once its scale reaches a threshold that grows with the screen diagonal.
    val scaleThreshold = 0.4 + 0.0011 * screenDp
    val isLargeFont = configuration.fontScale >= scaleThreshold

    val density = LocalDensity.current
    val policy = remember(density, isLargeFont) {
        FlowMeasurePolicy(density, isLargeFont, targetDp.dp, maxDp.dp, 0)
    }

    Layout(
        measurePolicy = policy,
        modifier = modifier,
        content = { content(isLargeFont) }
    )
}

@Composable
fun ScaledLayout(
    modifier: Modifier = Modifier,
    targetDp: Float = 16f,
    maxDp: Float = 16f,
    content: @Composable (Boolean) -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenDp = hypot(
        configuration.screenWidthDp.toDouble(),
        configuration.screenHeightDp.toDouble()
    )
    // For a 400 by 800 dp screen the diagonal is about 894, so the threshold is about 1.38: a font
    // scale of 1.5 counts as large and 1.3 does not.
    val scaleThreshold = 0.4 + 0.0011 * screenDp
    val isLargeFont = configuration.fontScale >= scaleThreshold

    val density = LocalDensity.current
    val policy = remember(density, targetDp, isLargeFont) {
        FlowMeasurePolicy(density, isLargeFont, targetDp.dp, maxDp.dp, 1)
    }
    Layout(
        measurePolicy = policy,
        modifier = modifier,
        content = { content(isLargeFont) }
    )
}

fun mapCatching(list: kotlin.collections.List<Measurable>, constraints: Constraints): kotlin.collections.List<Any?> {
    return try {
        // Measures every child with the same constraints; if any measurement throws, the whole
        // result is an empty list rather than a partial one.
        list.map { it.measure(constraints) }
    } catch (e: Throwable) {
        kotlin.Result.failure<kotlin.collections.List<Any?>>(e).getOrElse { kotlin.collections.emptyList() }
    }
}

/**
 * Casts a generated component directly, or unwraps a component manager and recurses on what it
 * returns until a component is reached; any other holder throws IllegalStateException.
 */
fun <T> tryResolve(key: Class<T>, holder: Any): T {
    return if (holder is GeneratedComponent) {
        key.cast(holder)
    } else if (holder is GeneratedComponentManager<*>) {
        tryResolve(key, holder.generatedComponent()!!)
    } else {
        throw IllegalStateException("Given component holder ${holder.javaClass} does not implement ${GeneratedComponent::class.java} or ${GeneratedComponentManager::class.java}")
    }
}

internal fun LazyListLayoutInfo.mainAxisSize(): Int {
    val value = viewportSize
    // A vertical list uses the viewport height as its main axis, and any other orientation uses
    // the width.
    return if (orientation == Orientation.Vertical) value.height else value.width
}
