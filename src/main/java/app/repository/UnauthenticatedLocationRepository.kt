/*
 * Wraps the unauthenticated location service as unauthenticatedLocationManager, adding no
 * behavior.
 */
package app.repository

import app.location.unauthenticated.UnauthenticatedLocationRepository as LocationService

class UnauthenticatedLocationRepository(
    val unauthenticatedLocationManager: LocationService,
)
