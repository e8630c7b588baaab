package app.dispatch8

import app.rewards.list.OfferCategory
import com.google.android.gms.maps.model.LatLng

/**
 * userLocation may be null, as it is on the deep-link fallback path.
 */
internal data class NavigateToRewardsList(
    val offerCategory: OfferCategory,
    val offerList: List<OfferItem>,
    val userLocation: LatLng?
) : RewardsNavigation
