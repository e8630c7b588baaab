/*
 * Draws circular image tiles. PropertyTile picks an image loader by image type, loads
 * properties.data into a clipped circle with a placeholder, and places a HeaderSection badge at
 * the bottom-end corner when one is set. HeaderSection is two nested circles around a centred
 * icon, all sized from HeaderProps. The file also wraps the savings edit body in a Surface and
 * checks an array prefix for nulls.
 */
package app.statements.ui

import analytics.EventTracker
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.allowHardware
import com.alleria.wallet.savings.impl.edit.EditSavingsViewState
import header.HeaderProps
import imaging.KardImageLoader
import offers.OptionType
import app.theme.AppTheme
import tile.PropertyKind

object SectionLayouts {
    @Composable
    fun HeaderSection(
        props: HeaderProps,
        modifier: Modifier
    ) {
        // The outer circle uses props.size and the image background. The inner circle, at
        // props.innerSize, carries the 1 dp outline that frames the icon.
        Box(
            modifier = modifier
                .size(props.size)
                .clip(CircleShape)
                .background(AppTheme.imageBackground)
        ) {
            Box(
                modifier = Modifier
                    .size(props.innerSize)
                    .clip(CircleShape)
                    .border(1.dp, AppTheme.outline, CircleShape)
                    .align(Alignment.Center)
            ) {
                Image(
                    painter = painterResource(props.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(props.iconSize)
                )
            }
        }
    }

    @Composable
    fun PropertyTile(
        properties: PropertyKind,
        modifier: Modifier = Modifier,
        border: BorderStroke = BorderStroke(1.dp, AppTheme.outline),
        contentPadding: PaddingValues
    ) {
        val context = LocalContext.current
        // Kard images use their own lazily created, shared loader
        val imageLoader: ImageLoader = if (properties.imageType != OptionType.KARD) {
            SingletonImageLoader.get(context)
        } else {
            // Double-checked creation: the first read avoids locking once the loader exists. The
            // second read, inside the lock, stops two callers from each creating and storing a
            // loader.
            KardImageLoader.instance ?: synchronized(KardImageLoader) {
                KardImageLoader.instance
                    ?: KardImageLoader.create(context).also { KardImageLoader.instance = it }
            }
        }

        val builder = ImageRequest.Builder(context)
            .allowHardware(properties.allowHardware)
            .data(properties.data)
        v4.h_2.a(builder)
        val request = builder.build()

        // One placeholder resource serves for loading, null data and errors alike, so every
        // non-success state shows the same image.
        val painter = rememberAsyncImagePainter(
            model = request,
            imageLoader = imageLoader,
            placeholder = painterResource(properties.placeholder),
            fallback = painterResource(properties.placeholder),
            error = painterResource(properties.placeholder)
        )
        val painterState by painter.state.collectAsState()

        // contentPadding insets the placeholder and error image only. With 8 dp, the placeholder
        // sits 8 dp inside the ring, while a successfully loaded image is drawn with zero padding
        // and cropped to the circle.
        var padding = contentPadding
        Box(modifier = modifier) {
            Box(
                modifier = Modifier
                    .size(properties.size)
                    .clip(CircleShape)
                    .border(border.width, border.brush, CircleShape)
                    .background(AppTheme.imageBackground)
            ) {
                // A loaded image fills the tile without padding
                if (painterState is AsyncImagePainter.State.Success) {
                    padding = PaddingValues(0.dp)
                }
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().padding(padding),
                    contentScale = ContentScale.Crop
                )
            }

            // The outer Box has no size of its own, so it wraps the tile and BottomEnd places the
            // badge over the tile's bottom-end corner.
            val badge = properties.badge
            if (badge != null) {
                HeaderSection(
                    props = badge,
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
            }
        }
    }

    @Composable
    fun SavingsEditContent(
        eventTracker: EventTracker,
        viewState: EditSavingsViewState,
        sendOutput: (Any) -> Unit
    ) {
        Surface {
            // Same content as the arguments given, but SavingsEditBody takes eventTracker last.
            SavingsEditBody(viewState, sendOutput, eventTracker)
        }
    }

    fun checkNoNulls(count: Int, elements: Array<Any?>) {
        // Only indices 0 until count are checked. A count of 0 checks nothing, and a count past
        // the array size throws ArrayIndexOutOfBoundsException. For [a, null] with count 2, the
        // message is "at index 1".
        for (index in 0 until count) {
            if (elements[index] == null) {
                throw NullPointerException("at index $index")
            }
        }
    }
}
