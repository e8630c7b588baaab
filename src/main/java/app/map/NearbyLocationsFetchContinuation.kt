/*
 * Fetches nearby locations for the coordinates, with 50 fixed, and unwraps them through
 * requireSuccess.
 */
package app.map

import app.ui5.fetchNearbyLocations
import app.ui5.requireSuccess

private suspend fun RewardsLandingViewModel.fetchNearbyLocationsResult(latitude: Double, longitude: Double) =

    requireSuccess (
        fetchNearbyLocations(rewardsRepository, latitude, longitude, 50)
    )
