/*
 * Event payload carrying a signature string and the cache directory.
 */
package app.directdeposit.share2

import java.io.File

data class Initialize(
    val signature: String,
    val cacheDir: File
) : DataMarker
