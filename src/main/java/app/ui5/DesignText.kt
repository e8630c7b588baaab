package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/*
 * The design system's text styles: each takes the text, an optional modifier, color (unspecified
 * keeps the theme's content color), alignment and line limits, and draws it in one typography style.
 */

@Composable
private fun StyledText(
    text: String,
    modifier: Modifier,
    color: Color,
    textAlign: TextAlign?,
    maxLines: Int,
    minLines: Int,
    fontWeight: FontWeight?,
    textDecoration: TextDecoration?,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle,
    fontStyle: FontStyle? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout ?: {},
        style = style,
    )
}

@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.bodyMedium)

@Composable
fun BodyLargeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.bodyLarge)

@Composable
fun CaptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    fontStyle: FontStyle? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.bodySmall, fontStyle)

@Composable
fun DetailsText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.bodySmall)

@Composable
fun TitleText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.titleMedium)

@Composable
fun HeaderText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.labelLarge)

@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.labelLarge)

@Composable
fun LabelMediumText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.labelMedium)

@Composable
fun OverlineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.labelSmall)

@Composable
fun Display1MText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.displaySmall)

@Composable
fun BodyCopyRegularText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.bodyLarge)

@Composable
fun BodyCopySemiboldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight ?: FontWeight.SemiBold, textDecoration, onTextLayout, MaterialTheme.typography.bodyLarge)

@Composable
fun BodySmallRegularText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.bodySmall)

@Composable
fun BodySmallSemiboldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight ?: FontWeight.SemiBold, textDecoration, onTextLayout, MaterialTheme.typography.bodySmall)

@Composable
fun HeadlineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.headlineSmall)

/**
 * The app's clickable: a plain [clickable] with an optional label for accessibility and role.
 */
fun Modifier.appClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = this.clickable(enabled = enabled, onClickLabel = onClickLabel, role = role, onClick = onClick)

/** [ifTrue] added to the chain when [condition] holds, [ifFalse] otherwise. */
fun Modifier.conditional(condition: Boolean, ifTrue: Modifier, ifFalse: Modifier = Modifier): Modifier =
    this.then(if (condition) ifTrue else ifFalse)

/** A click handler without the pressed ripple. */
fun Modifier.plainClickable(onClick: () -> Unit): Modifier =
    this.clickable(interactionSource = null, indication = null, onClick = onClick)

/** The leading icon of an info row, drawn in its own colors. */
@Composable
fun InfoIcon(iconResId: Int, modifier: Modifier = Modifier) {
    Icon(painter = painterResource(iconResId), contentDescription = null, modifier = modifier.size(24.dp), tint = Color.Unspecified)
}

/** The trailing chevron of a row that opens something. */
@Composable
fun ChevronIcon(modifier: Modifier = Modifier) {
    Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null, modifier = modifier.size(24.dp))
}

/**
 * A help step: the icon [drawableStart] at [textUnit] size, then the bold [text] over its
 * [description], indented by [horizontalPadding].
 */
@Composable
fun HeadlineSmallWithDrawableStart(
    text: String,
    description: String,
    drawableStart: Int,
    modifier: Modifier = Modifier,
    textUnit: androidx.compose.ui.unit.Dp = 40.dp,
    horizontalPadding: androidx.compose.ui.unit.Dp = 16.dp,
) {
    androidx.compose.foundation.layout.Row(
        modifier = modifier,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        Icon(painter = painterResource(drawableStart), contentDescription = null, modifier = Modifier.size(textUnit), tint = Color.Unspecified)
        androidx.compose.foundation.layout.Column(modifier = Modifier.padding(horizontal = horizontalPadding)) {
            Text(text = text, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            Text(text = description, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
