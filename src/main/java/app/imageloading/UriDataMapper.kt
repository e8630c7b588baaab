/*
 * Converts image request data into another form chosen by the type code. Code 0 wraps a byte array
 * in a ByteBuffer and 1 turns a file Uri into a File. Code 2 gives an HttpUrl's string, while 3 (a
 * resource id) and 4 (a named android.resource Uri) become a numeric android.resource Uri. Any
 * other code parses a String into a Uri. Cases 1, 3 and 4 return null for data they don't accept.
 */
package app.imageloading

import okhttp3.HttpUrl

import app.image.ImageUtils
import coil3.request.Options as RequestOptions

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

import androidx.core.net.toUri

import java.io.File
import java.nio.ByteBuffer

internal class UriDataMapper(private val type: Int) {

  fun map(data: Any, options: RequestOptions): Any? {
    return when (type) {
      0 ->  ByteBuffer.wrap(data as ByteArray)

      1 -> with(data as Uri) {
        if (ImageUtils.isAndroidAssetUri(data)) null
        else if ((scheme == null || scheme == ContentResolver.SCHEME_FILE)
            && path.orEmpty().startsWith('/')
            && pathSegments.lastOrNull() != null
        ) {
          if (scheme != "file") File(data.toString())
          else { data.path?.let { File(it) } }
        } else {
          null
        }
      }

      2 -> with(data as HttpUrl) {
            toString()
      }

      3 -> {
        val context = options.context
        val resId = (data as Number).toInt()

        try {
          context.resources.getResourceEntryName(resId) ?: return null
        } catch (_: Resources.NotFoundException) {
          return null
        }

        "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId".toUri()
      }

      4 -> {
        val uri = data as Uri
        if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE ||
            uri.authority.isNullOrBlank() || uri.pathSegments.size != 2
        ) {
          return null
        }

        val packageName = uri.authority ?: ""
        val resources = options.context.packageManager.getResourcesForApplication(packageName)
        val resourceId = resources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], packageName)
        check(resourceId != 0) { "Invalid android.resource URI: $uri" }

        "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resourceId".toUri()
      }

      else -> (data as String).toUri()

    }
  }

}
