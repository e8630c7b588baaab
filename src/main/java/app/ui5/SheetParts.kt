package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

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
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 54.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(iconDrawableRes), contentDescription = null, tint = iconTint, modifier = Modifier.size(24.dp))
        Column(modifier = Modifier.padding(horizontal = 16.dp).weight(1f)) {
            BodyText(text, color = textColor)
            if (subText != null) {
                CaptionText(subText, color = if (textColor != Color.Unspecified) textColor else MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * A sheet's bottom bar: the primary button (the string [primaryButtonRes]) and, when
 * [cancelButtonRes] is given, a text button under it. [showHelp] marks sheets whose content ends in
 * a help block; the bar is drawn the same either way.
 */
@Composable
fun AppBottomBar(
    primaryButtonRes: Int,
    cancelButtonRes: Int?,
    onPrimaryClick: () -> Unit,
    onCancelClick: () -> Unit,
    showHelp: Boolean = false,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        AppButton(text = stringResource(primaryButtonRes), onClick = onPrimaryClick, modifier = Modifier.fillMaxWidth())
        if (cancelButtonRes != null) {
            TextButton(onClick = onCancelClick, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(cancelButtonRes))
            }
        }
    }
}

/** An icon drawn in its own colours (no tint). */
@Composable
fun AppIcon(icon: Painter, contentDescription: String?, modifier: Modifier = Modifier) {
    Icon(painter = icon, contentDescription = contentDescription, modifier = modifier, tint = Color.Unspecified)
}

/** A 16sp semi-bold heading. */
@Composable
fun HeaderSemiBold16(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(text = text, modifier = modifier, color = color, style = MaterialTheme.typography.titleMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.SemiBold))
}

/** Body copy with roomier line spacing (1.5 lines). */
@Composable
fun TextWithSpacing(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    Text(text = text, modifier = modifier, color = color, style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.5.em))
}

/** A title with a message under it, centred (e.g. a list's "no results" block). */
@Composable
fun DialogTitleBar(title: String, message: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TitleText(title, textAlign = TextAlign.Center)
        Box(Modifier.padding(top = 8.dp)) {
            BodyText(message, textAlign = TextAlign.Center)
        }
    }
}
