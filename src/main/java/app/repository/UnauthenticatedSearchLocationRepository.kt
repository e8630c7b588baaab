package app.repository

import app.wallet.resume.UnauthenticatedSearchLocationFetcher

/**
 * Exposes the unauthenticated location search fetcher directly; holds no logic of its own.
 */
class UnauthenticatedSearchLocationRepository(
    val unauthenticatedSearchLocationManager: UnauthenticatedSearchLocationFetcher,
)
