/*
 * Provides a composable row showing an icon beside a title and description, plus small standalone
 * helpers: radix validation, case-insensitive char comparison, whitespace testing, title-casing
 * with and without a locale, and a wrapper that measures one pager page. The file-level
 * suppression lets the code reach Compose internals such as MeasuredPage and
 * PagerLazyLayoutItemProvider. The helpers share no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.pager.MeasuredPage
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource as loadPainterResource
import app.theme.AppTheme
import java.util.Locale

    @Composable
fun TitleAndDescription(
    titleText: String,
    descriptionText: String,
    @DrawableRes iconResId: Int,
    modifier: Modifier = Modifier,
    iconSize: Float = 22f,
    iconTint: Color = Color.Unspecified,
    spaceBetween: Float = 16f,
    descriptionTextColor: Color = AppTheme.currentSurfaceContainer,
) {
    // The icon has no content description, so accessibility services skip it. Sizes and spacing
    // arrive as plain floats and are converted to dp.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = loadPainterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.size(iconSize.dp),
            tint = iconTint,
        )
        Spacer(modifier = Modifier.width(spaceBetween.dp))
        // Weight 1f gives the text column all width left after the icon and spacer.
        Column(modifier = Modifier.weight(1f)) {
            TextWithFontAndStyle(
                titleText,
            )
            Spacer(modifier = Modifier.height(4.dp))
            TextWithFontAndFamily(
                text = descriptionText,
                color = descriptionTextColor,
            )
        }
    }
}

fun checkRadix(radix: Int) {
    // Accepts 2 through 36 inclusive: 36 passes and 37 throws.
    if (2 > radix || radix >= 37) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
}

fun charEquals(c: Char, other: Char, ignoreCase: Boolean): Boolean {
    if (c == other) {
        return true
    }
    if (!ignoreCase) {
        return false
    }
    val upper = Character.toUpperCase(c)
    val otherUpper = Character.toUpperCase(other)
    // The extra lower-case comparison catches characters whose upper-case forms differ but fold to
    // the same lower-case form.
    return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
}

@OptIn(ExperimentalFoundationApi::class)
internal fun LazyLayoutMeasureScope.measurePage(
    index: Int,
    childConstraints: Constraints,
    itemProvider: PagerLazyLayoutItemProvider,
    visualOffset: IntOffset,
    orientation: Orientation,
    horizontalAlignment: Alignment.Horizontal?,
    verticalAlignment: Alignment.Vertical?,
    layoutDirection: LayoutDirection,
    reverseLayout: Boolean,
    pageSize: Int,
): MeasuredPage {
    // The key is read from the provider, and the page is measured with the child constraints. Both
    // go into a MeasuredPage together with the layout settings.
    val key = itemProvider.getKey(index)
    val placeables = measure(index, childConstraints)
    return MeasuredPage(
        index,
        pageSize,
        placeables,
        visualOffset,
        key,
        orientation,
        horizontalAlignment,
        verticalAlignment,
        layoutDirection,
        reverseLayout,
    )
}

/**
 * isSpaceChar also covers characters that isWhitespace excludes, such as the no-break space
 * U+00A0.
 */
fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

fun toTitlecase(c: Char): String {
    val upper = c.toString().uppercase(Locale.ROOT)
    if (upper.length > 1) {
        // U+0149 has no single-char title case form, keep its full upper case expansion
        if (c == '\u0149') {
            return upper
        }
        // Expanding characters keep the first upper-case letter and lower-case the rest. For
        // example, 'ß' upper-cases to "SS" and becomes "Ss".
        return upper[0] + upper.substring(1).lowercase(Locale.ROOT)
    }
    // Character.toTitleCase handles digraphs, turning 'ǆ' into 'ǅ' rather than 'Ǆ'.
    return Character.toTitleCase(c).toString()
}

fun toTitlecaseInLocale(c: Char, locale: Locale): String {
    val upper = c.toString().uppercase(locale)
    if (upper.length > 1) {
        // U+0149 falls through and returns its full locale upper-case expansion.
        if (c != '\u0149') {
            return upper[0] + upper.substring(1).lowercase(Locale.ROOT)
        }
    } else {
        val rootUpper = c.toString().uppercase(Locale.ROOT)
        // Only fall back to the title case char when the locale does not change the upper case form
        if (upper == rootUpper) {
            return Character.toTitleCase(c).toString()
        }
    }
    return upper
}
