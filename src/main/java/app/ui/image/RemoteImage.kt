package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage

/** An image loaded from [url] with the app's image loader, drawn through [colorFilter] when given. */
@Composable
fun RemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
) {
    AsyncImage(
        model = url,
        contentDescription = null,
        imageLoader = SingletonImageLoader.get(LocalContext.current),
        modifier = modifier,
        colorFilter = colorFilter,
    )
}
