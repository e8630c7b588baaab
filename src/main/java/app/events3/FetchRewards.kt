/*
 * Holds a map position and integer radius as one LocationState value.
 */
package app.events3

import com.google.android.gms.maps.model.LatLng

data class FetchRewards(val mapPosition: LatLng, val radius: Int) : LocationState
