/*
 * A map event that holds one LatLng and compares by value.
 */
package app.map

import com.google.android.gms.maps.model.LatLng

data class FetchRewardsData(
    val userLocation: LatLng
) : MapEvent
