/*
 * Builds Coil cache keys for Uri data. For android.resource URIs it appends the night-mode bits of
 * the current configuration, so day and night versions of the same resource are cached separately.
 */
package app.image.keys

import android.net.Uri
import coil3.key.Keyer
import coil3.request.Options as ImageRequestHolder

class UriCacheKeyer : Keyer<Uri> {
    override fun key(uri: Uri, imageRequestHolder: ImageRequestHolder): String {
        if (uri.scheme == "android.resource") {
            val string = uri.toString()
            val configuration = imageRequestHolder.context.resources.configuration
            // Resource images can differ between day and night mode.
            return string + '-' + (configuration.uiMode and 48)
        }
        return uri.toString()
    }
}
