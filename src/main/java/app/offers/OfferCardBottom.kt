/*
 * Pairs optional offer details with a subtitle given as a resource value.
 */
package app.offers

import com.alleria.androidextensions.api.util.StringOrResValue.ResValue

data class OfferCardBottom(
    val details: OfferDetails?,
    val subtitle: ResValue
)
