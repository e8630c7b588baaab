/*
 * Compose building blocks for support screens, plus two small non-UI helpers. The sheet composable
 * uses the hosting Activity's window as shared state: it sets the status bar color when it enters
 * composition, changes it on swipe-up, and sets it to transparent when it leaves. The text helpers
 * share a 16dp horizontal inset. The stream and drawing helpers adapt or render values passed in
 * by callers.
 */
package app.ui4

import adapters.SourceStream
import android.app.Activity
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import common.clickableWithLabel
import common.drawablePainter
import common.localizedString
import components.LabelText
import components.ParagraphText
import components.TrailingIcon
import drawing.BoxShape
import drawing.BoxSpec
import java.util.Locale
import kotlin.NoWhenBranchMatchedException
import layouts.SwipeUpLayout
import sources.Source
import streams.Stream
import theme.appColors

@Composable
fun WebsiteButton(
    websiteUrl: String,
    @StringRes labelRes: Int = 2131953238,
    actionHandler: (String) -> Unit
) {
    // The whole row is the click target, labelled with the same string it shows. It hands
    // websiteUrl to actionHandler rather than opening it itself.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 54.dp)
            .clickableWithLabel(localizedString(labelRes)) { actionHandler(websiteUrl) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner row keeps the icon and label together at the start, while SpaceBetween pushes
        // the trailing icon to the far end.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, with a null contentDescription, because the row's click
            // label already names the action.
            Icon(
                painter = drawablePainter(2131231135),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp),
                tint = Color.Blue
            )
            ParagraphText(text = localizedString(labelRes))
        }
        TrailingIcon(modifier = Modifier.padding(end = 8.dp))
    }
}

@Composable
fun SwipeUpSheet(
    onSwipeUp: () -> Unit,
    leadingContent: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
    title: String? = null,
    accentColor: Color = appColors.accent,
    surfaceColor: Color = appColors.surface,
    onPrimaryAction: (() -> Unit)? = null,
    onSecondaryAction: (() -> Unit)?,
    trailingContent: (@Composable () -> Unit)? = null
) {
    val context = LocalContext.current

    // Keyed on Unit, so this runs once on entry and not on recomposition. Contexts that are not an
    // Activity are skipped without error.
    LaunchedEffect(Unit) {
        (context as? Activity)?.window?.statusBarColor = surfaceColor.toArgb()
    }

    DisposableEffect(Unit) {
        // On dispose the bar becomes transparent, not the color it had before the sheet appeared.
        onDispose {
            (context as? Activity)?.window?.statusBarColor = android.graphics.Color.TRANSPARENT
        }
    }

    // The swipe-up callback switches the status bar to accentColor first, then calls onSwipeUp.
    SwipeUpLayout(
        {
            (context as? Activity)?.window?.statusBarColor = accentColor.toArgb()
            onSwipeUp()
        },
        {
            // Leading content comes before trailing content, and each is skipped when null.
            leadingContent?.invoke()
            trailingContent?.invoke()
        },
        {
            // Shows the app's label, as resolved through the package manager.
            ParagraphText(text = context.applicationInfo.loadLabel(context.packageManager).toString())
        },
        modifier
    ) {
        // Each element renders only when its value is non-null. Both actions render the same
        // TrailingIcon and differ only in their callback.
        title?.let { LabelText(text = it) }
        onPrimaryAction?.let { TrailingIcon(modifier = Modifier.clickable(onClick = it)) }
        onSecondaryAction?.let { TrailingIcon(modifier = Modifier.clickable(onClick = it)) }
    }
}

@Composable
fun UppercaseCaption(
    text: String,
    modifier: Modifier = Modifier
) {
    // Locale.ROOT keeps the uppercasing independent of the device locale.
    LabelText(
        text = text.uppercase(Locale.ROOT),
        modifier = modifier.padding(horizontal = 16.dp)
    )
}

@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier
) {
    ParagraphText(
        text = text,
        modifier = modifier.padding(horizontal = 16.dp),
        color = appColors.bodyText
    )
}

fun asFlow(source: Source): Stream {
    // An existing Stream is returned as the same object, so it is never wrapped twice.
    if (source is Stream) {
        return source
    }
    return SourceStream(source, 1)
}

fun drawRoundedBox(shape: BoxShape?, drawScope: DrawScope, box: BoxSpec) {
    // A null shape throws. Any non-null shape proceeds, and the shape does not otherwise affect
    // the drawing.
    if (shape !is BoxShape) {
        throw NoWhenBranchMatchedException()
    }
    // Draws a rectangle whose top-left corner is (left, top). For example, left 10 with width 30
    // spans x from 10 to 40.
    drawScope.drawRect(
        color = Color(box.color),
        topLeft = Offset(box.left, box.top),
        size = Size(box.width, box.height)
    )
}
