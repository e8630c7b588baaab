package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/*
 * Parts of the app's sheet screens (AppBottomSheet): the close button of the top bar, the full-width
 * primary button of the bottom bar, and the sheet texts.
 */

/** The sheet's top bar: a close icon at the end that calls [onClick]. */
@Composable
fun SheetCloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 4.dp), contentAlignment = Alignment.CenterEnd) {
        IconButton(onClick = onClick) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

/** The sheet's bottom bar button: the app's primary button across the whole width. */
@Composable
fun SheetPrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    AppButton(text = text, onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled)
}

/** A sheet heading, in the headline style. */
@Composable
fun TextHeadingSmall(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null) =
    HeadlineText(text, modifier, color, textAlign)

/** Sheet body copy, in the small body style. */
@Composable
fun TextBodySmall(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null) =
    BodySmallRegularText(text, modifier, color, textAlign)

/**
 * A row with a drawable icon (tinted [iconTint]) before [text] and an optional [subText] under it;
 * the row has no click action.
 */
@Composable
fun IconTextRow(
    modifier: Modifier = Modifier,
    text: String,
    subText: String? = null,
    textColor: Color = Color.Unspecified,
    iconDrawableRes: Int,
    iconTint: Color = Color.Unspecified,
) {
    weightedRow(
        icon = { Icon(painterResource(iconDrawableRes), contentDescription = null, tint = iconTint) },
        iconSize = 24.dp,
        content = {
            BodyText(text, color = textColor)
            if (subText != null) {
                CaptionText(subText, color = if (textColor != Color.Unspecified) textColor else MaterialTheme.colorScheme.onSurfaceVariant)
            }
        },
        modifier = modifier,
        onClick = null,
    )
}
