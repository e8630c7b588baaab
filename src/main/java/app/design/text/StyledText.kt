package app.design.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** Text in [style] and [color], cut with an ellipsis after [maxLines] lines. */
@Composable
fun StyledText(
    text: String,
    color: Color,
    modifier: Modifier,
    maxLines: Int,
    textAlign: TextAlign,
    style: TextStyle,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        style = style,
    )
}
