/*
 * Draws an information card: a rounded surface with an icon, a bold title that runs straight into
 * the body text, and a chevron when the card is clickable. Two flags shape the card. clickable
 * makes the whole card call onClick and adds the chevron. actionable adds an italic caption below
 * the card. The file also has two helpers: a character test for strings and a pixel-offset
 * calculation for a PagerState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import app.theme.AppTheme
import com.alleria.androidextensions.api.util.StringOrResValue
import kotlin.math.roundToLong

/**
 * onClick is required but is attached only when clickable is true, so a non-clickable card never
 * calls it.
 */
@Composable
fun InfoRow(
    @DrawableRes iconResId: Int,
    titleText: StringOrResValue.ResValue,
    bodyText: StringOrResValue.ResValue,
    modifier: Modifier = Modifier,
    clickable: Boolean = false,
    actionable: Boolean = false,
    onClick: () -> Unit
) {
    Column(modifier = modifier) {
        val context = LocalContext.current
        // The modifier order matters. The background comes before the padding, so the rounded fill
        // covers the 24dp inset. The click handler is also applied before the padding, so taps
        // anywhere on the card, including its padding, reach onClick.
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(color = AppTheme.currentSurfaceBright, shape = RoundedCornerShape(16.dp))
                .conditional(clickable, Modifier.plainClickable { onClick() }, Modifier)
                .padding(24.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                InfoIcon(iconResId)
                Spacer(modifier = Modifier.width(12.dp))
                // Bold title followed by the body text in one paragraph
                val contentText = remember(titleText, bodyText, context) {
                    // The string is rebuilt only when the title, the body or the context changes.
                    // Nothing is put between the two parts, so any space after the title must
                    // already be in the title or body text.
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(titleText.asString(context))
                        }
                        append(bodyText.asString(context))
                    }
                }
                // weight(1f) gives the text the width left after the icon and the optional
                // chevron. Long text then wraps instead of pushing the chevron out of the row.
                Text(
                    text = contentText,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.currentOnSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                // The chevron uses the same flag that enables the click handler, so the arrow
                // appears only on cards that respond to taps.
                if (clickable) {
                    Spacer(modifier = Modifier.width(12.dp))
                    ChevronIcon()
                }
            }
        }
        // actionable does not depend on clickable. The caption sits outside the card's background,
        // with 16dp above it and 24dp below it.
        if (actionable) {
            Spacer(modifier = Modifier.height(16.dp))
            CaptionText(
                text = stringResource(2131953497),
                modifier = Modifier.padding(horizontal = 32.dp),
                fontStyle = FontStyle.Italic
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/** Returns true when the text has any letter or any character outside ASCII. */
fun containsLetter(text: String): Boolean =
    text.any { it.code >= 128 || it.isLetter() }

/** Scroll offset in pixels: whole pages plus the rounded offset into the current page. */
fun PagerState.measureExtent(): Long =
    currentPage.toLong() * pageSizeWithSpacing +
        (currentPageOffsetFraction * pageSizeWithSpacing).roundToLong()
