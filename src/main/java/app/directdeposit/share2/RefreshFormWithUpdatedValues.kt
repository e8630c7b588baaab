/*
 * Event payload with the cache directory and an optional percent and amount for refreshing the
 * form.
 */
package app.directdeposit.share2

import java.io.File

data class RefreshFormWithUpdatedValues(
    val cacheDir: File,
    val percent: Int?,
    val amount: Int?
) : DataMarker
