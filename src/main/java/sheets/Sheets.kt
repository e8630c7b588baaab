package sheets

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A bottom sheet body: [title] with a close action calling [onDismiss], then [content].
 */
@Composable
fun titledSheetWithSubtitle(title: String, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
            TextButton(onClick = onDismiss) { Text("✕") }
        }
        content()
    }
}

/**
 * A row with a tinted icon in a round container and a line of text.
 */
@Composable
fun RowWithText(
    @DrawableRes leadingIcon: Int,
    @ColorRes leadingIconTint: Int,
    @ColorRes iconContainerLessorColor: Int,
    text: String,
    paddingValues: PaddingValues,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(paddingValues),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Box(
            modifier = Modifier.size(40.dp).background(colorResource(iconContainerLessorColor), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(leadingIcon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(leadingIconTint)),
                modifier = Modifier.size(24.dp),
            )
        }
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}
