/*
 * Small stateless helpers used with coil3 image loading. The file-level suppression allows use of
 * coil3 declarations that are not normally visible, such as the attacher type built below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image

import coil3.request.ViewTargetRequestManager as u_2
import coil3.size.Dimension.Pixels as a_2
import coil3.size.Scale as g_2
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import coil3.size.Dimension as x6_2
import java.io.Closeable

object ImageUtils {

    val allowedBitmapConfigs = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

    val hardwareBitmapConfig = Bitmap.Config.HARDWARE

    /**
     * An empty header set, built once and shared.
     */
    val stringSet = okhttp3.Headers.Builder().build()

    /**
     * RuntimeExceptions from close propagate; any other Exception is swallowed.
     */
    fun closeQuietly(c: Closeable) {
        try {
            c.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (_: Exception) {
        }
    }

    /**
     * For a url ending in /dir/img.png?x=1#top, the helper strips #top, then ?x=1, keeps img.png,
     * then png, and looks that up. A last segment without a dot gives an empty extension.
     */
    fun getMimeType(webkitMime: MimeTypeMap, url: String?): String? {
        if (url == null || url.isBlank()) {
            return null
        }
        // Drop the fragment.
        var extension: String = url.substringBefore('#')

        // Drop the query.
        val index = extension.substringBefore('?')
        extension = index

        // Keep the file name part of the path (or the whole string).
        extension = extension.substringAfterLast('/')

        // Keep the file extension (or an empty string).
        extension = extension.substringAfterLast('.', "")
        return webkitMime.getMimeTypeFromExtension(extension)
    }

    /**
     * Double-checked creation: a lock-free tag read comes first, then a second read under the
     * view's monitor, so two threads cannot both create and register an attacher. A new attacher
     * is added as an attach-state listener before being stored in the tag.
     */
    internal fun getOrCreateAttacher(view: ImageView): u_2 {
        val listener = view.getTag(R.id.coil3_view_attacher) as? u_2
        if (listener != null) return listener

        synchronized(view) {
            val listener2 = view.getTag(R.id.coil3_view_attacher) as? u_2
            if (listener2 != null) return listener2

            val newListener = u_2(view)
            view.addOnAttachStateChangeListener(newListener)
            view.setTag(R.id.coil3_view_attacher, newListener)
            return newListener
        }
    }

    fun isAndroidAssetUri(uri: Uri): Boolean {
        return uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
    }

    /**
     * Pixel dimensions return their px. Otherwise the precision ordinal chooses the result: 0
     * gives Int.MIN_VALUE, 1 gives Int.MAX_VALUE, and anything else throws.
     */
    fun dimensionOrMax(dimension: x6_2, precision: g_2): Int {
        return when (dimension) {
            is a_2 -> dimension.px
            else -> when (precision.ordinal) {
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
