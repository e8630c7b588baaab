@file:JvmName("AtmUiKt")

package app.statements.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Full-screen loader: a centred progress indicator, drawn over a scrim when [isOverlay] so the
 * screen below shows through dimmed.
 */
@Composable
fun ShowAnimatedVisibility(
    modifier: Modifier? = null,
    isOverlay: Boolean = false,
    contentDescription: String? = null,
) {
    val base = (modifier ?: Modifier).fillMaxSize()
    val background = if (isOverlay) MaterialTheme.colorScheme.scrim.copy(alpha = 0.32f) else MaterialTheme.colorScheme.surface
    Box(
        modifier = base
            .background(background)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/**
 * A progress indicator of [sizeDp] dp; [color] is a packed Compose color, 0 meaning the theme's
 * primary color.
 */
@Composable
fun ShowLoadingIndicator(
    modifier: Modifier? = null,
    sizeDp: Int = 25,
    color: Long = 0L,
) {
    CircularProgressIndicator(
        modifier = (modifier ?: Modifier).size(sizeDp.dp),
        color = if (color == 0L) MaterialTheme.colorScheme.primary else Color(color.toULong()),
        strokeWidth = 2.dp,
    )
}

/** A thin horizontal divider [thicknessDp] thick (0 = 1 dp), [color] a packed Compose color (0 = the theme's outline variant). */
@Composable
fun ThinDivider(thicknessDp: Float = 0f, color: Long = 0L, modifier: Modifier? = null) {
    androidx.compose.material3.HorizontalDivider(
        modifier = modifier ?: Modifier,
        thickness = if (thicknessDp > 0f) thicknessDp.dp else 1.dp,
        color = if (color == 0L) MaterialTheme.colorScheme.outlineVariant else Color(color.toULong()),
    )
}

/**
 * [ThinDivider] for Java callers that pass their composer explicitly; [changed] is the compose
 * call's changed flags, [defaults] its defaults mask.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ShowThinDivider(
    thicknessDp: Float,
    changed: Int,
    defaults: Int,
    color: Long,
    composer: androidx.compose.runtime.Composer,
    modifier: Modifier?,
) {
    val content: @Composable () -> Unit = { ThinDivider(thicknessDp, color, modifier) }
    (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
}
