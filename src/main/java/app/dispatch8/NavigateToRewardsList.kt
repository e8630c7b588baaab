/*
 * Navigation effect opening the offer list for a category; location is optional, and openDeepLink
 * sends none.
 */
package app.dispatch8

import app.rewards.list.OfferCategory
import app.rewards.model.Offer
import com.google.android.gms.maps.model.LatLng

internal data class NavigateToRewardsList(
    val offerCategory: OfferCategory,
    val offerList: List<Offer>,
    val userLocation: LatLng?
) : RewardsNavigation
