package app.statements.ui

import android.util.Patterns
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

private const val URL_TAG = "url"

/**
 * Text whose web addresses are underlined and clickable; a click on one passes the address to
 * [onString].
 */
@Composable
fun TextWithTokens(
    text: String,
    onString: (String) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val annotated: AnnotatedString = remember(text) {
        buildAnnotatedString {
            append(text)
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), matcher.start(), matcher.end())
                addStringAnnotation(URL_TAG, matcher.group(), matcher.start(), matcher.end())
            }
        }
    }
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style.copy(color = if (textColor != Color.Unspecified) textColor else style.color),
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
        onClick = { offset ->
            annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { onString(it.item) }
        },
    )
}
