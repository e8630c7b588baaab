package app.cashdeposit.map

import com.google.android.gms.maps.model.LatLng

/**
 * Request locations around the given map position
 */
data class FetchCashDepositLocations(
    val mapPosition: LatLng,
    val searchRadius: Int,
) : MapEvent
