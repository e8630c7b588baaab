package app.util

import android.net.Uri
import android.webkit.MimeTypeMap
import app.image.ImageUtils

/** The MIME type of the file at [uri], from its extension; the any-type wildcard when the extension names none. */
fun getMimeType(uri: Uri): String = ImageUtils.getMimeType(MimeTypeMap.getSingleton(), uri.toString()) ?: "*/*"
