package imaging

import android.content.Context
import android.util.Base64
import java.io.File

/**
 * Decodes a base64 logo (as Plaid sends an institution's logo) into a file in the app's cache and
 * returns that file's path. A string that is no valid base64 throws IllegalArgumentException.
 */
fun decodeLogo(context: Context, base64: String): String {
    val bytes = Base64.decode(base64, Base64.DEFAULT)
    val file = File(context.cacheDir, "logo_" + Integer.toHexString(base64.hashCode()) + ".png")
    if (!file.exists() || file.length() != bytes.size.toLong()) {
        file.writeBytes(bytes)
    }
    return file.absolutePath
}
