/*
 * Image and header resource IDs plus the URL that an offer detail screen shows.
 */
package app.market

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class GalveMexOfferDetailViewState(
    @DrawableRes val imageRes: Int,
    @StringRes val headerText: Int,
    val url: String
)
