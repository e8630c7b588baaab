package designsystem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/*
 * The design system's texts and small helpers under the package screens import them from
 * (designsystem): each text draws [text] in one Material typography style; an unspecified color
 * keeps the theme's content color.
 */

@Composable
private fun StyledText(
    text: String,
    modifier: Modifier,
    color: Color,
    textAlign: TextAlign?,
    maxLines: Int,
    overflow: TextOverflow,
    fontWeight: FontWeight?,
    style: TextStyle,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        style = style,
    )
}

@Composable
fun BodyText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, fontWeight: FontWeight? = null) =
    StyledText(text, modifier, color, textAlign, maxLines, overflow, fontWeight, MaterialTheme.typography.bodyMedium)

@Composable
fun HeadlineText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, fontWeight: FontWeight? = null) =
    StyledText(text, modifier, color, textAlign, maxLines, overflow, fontWeight, MaterialTheme.typography.headlineSmall)

@Composable
fun TitleText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, fontWeight: FontWeight? = null) =
    StyledText(text, modifier, color, textAlign, maxLines, overflow, fontWeight, MaterialTheme.typography.titleMedium)

@Composable
fun BodyLarge(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, fontWeight: FontWeight? = null) =
    StyledText(text, modifier, color, textAlign, maxLines, overflow, fontWeight, MaterialTheme.typography.bodyLarge)

@Composable
fun BodyMedium(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, fontWeight: FontWeight? = null) =
    StyledText(text, modifier, color, textAlign, maxLines, overflow, fontWeight, MaterialTheme.typography.bodyMedium)

@Composable
fun BodySmall(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, fontWeight: FontWeight? = null) =
    StyledText(text, modifier, color, textAlign, maxLines, overflow, fontWeight, MaterialTheme.typography.bodySmall)

@Composable
fun TitleLarge(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, fontWeight: FontWeight? = null) =
    StyledText(text, modifier, color, textAlign, maxLines, overflow, fontWeight, MaterialTheme.typography.titleLarge)

@Composable
fun TitleMedium(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, fontWeight: FontWeight? = null) =
    StyledText(text, modifier, color, textAlign, maxLines, overflow, fontWeight, MaterialTheme.typography.titleMedium)

@Composable
fun LabelMedium(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, fontWeight: FontWeight? = null) =
    StyledText(text, modifier, color, textAlign, maxLines, overflow, fontWeight, MaterialTheme.typography.labelMedium)

/** A list row's main line. */
@Composable
fun PrimaryText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, fontWeight: FontWeight? = null) =
    StyledText(text, modifier, color, textAlign, maxLines, overflow, fontWeight, MaterialTheme.typography.bodyLarge)

/** A list row's second line. */
@Composable
fun SecondaryText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, fontWeight: FontWeight? = null) =
    StyledText(text, modifier, color, textAlign, maxLines, overflow, fontWeight, MaterialTheme.typography.bodySmall)

/** A section's header line. */
@Composable
fun SectionHeaderText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip, fontWeight: FontWeight? = null) =
    StyledText(text, modifier, color, textAlign, maxLines, overflow, fontWeight ?: FontWeight.SemiBold, MaterialTheme.typography.labelLarge)

/** The row chevron (the arrow at a tappable row's end). */
@Composable
fun ChevronIcon(modifier: Modifier = Modifier) {
    Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null, modifier = modifier.size(24.dp))
}

/** A click with the standard ripple. */
fun Modifier.rippleClickable(onClick: () -> Unit): Modifier = this.clickable(onClick = onClick)

/** The app's clickable: a plain clickable with an optional label and role for accessibility. */
fun Modifier.appClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = this.clickable(enabled = enabled, onClickLabel = onClickLabel, role = role, onClick = onClick)

/** [ifTrue] added to the chain when [condition] holds, [ifFalse] otherwise. */
fun Modifier.conditional(condition: Boolean, ifTrue: Modifier, ifFalse: Modifier = Modifier): Modifier =
    this.then(if (condition) ifTrue else ifFalse)
