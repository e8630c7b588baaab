package app.ui5

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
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
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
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
) = StyledText(text, modifier, color, textAlign, maxLines, minLines, fontWeight, textDecoration, onTextLayout, MaterialTheme.typography.bodySmall)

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

/**
 * The app's clickable: a plain [clickable] with an optional label for accessibility and role.
 */
fun Modifier.appClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = this.clickable(enabled = enabled, onClickLabel = onClickLabel, role = role, onClick = onClick)
