package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The leading icon of a settings row (24 dp, decorative). */
@Composable
fun RowIcon(iconRes: Int, modifier: Modifier = Modifier) {
    Image(painter = painterResource(iconRes), contentDescription = null, modifier = modifier.size(24.dp))
}
