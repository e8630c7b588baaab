package navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A screen's top bar: a centred [title], a back button at the start when [onBackClick] is given and
 * a close button at the end when [onCloseClick] is given, all drawn in [contentColor].
 */
@Composable
fun TopNavigationBar(
    modifier: Modifier = Modifier,
    title: String,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null,
    contentColor: Color = Color.Unspecified,
) {
    Box(modifier.fillMaxWidth().height(56.dp)) {
        if (onBackClick != null) {
            IconButton(onClick = onBackClick, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = contentColor)
            }
        }
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = contentColor,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
        if (onCloseClick != null) {
            IconButton(onClick = onCloseClick, modifier = Modifier.align(Alignment.CenterEnd)) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = contentColor)
            }
        }
    }
}
