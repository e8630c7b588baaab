/*
 * Emits a sticky ChangeLocation event that carries the first location's id.
 */
package com.alleria.account.core.impl.workplaces

import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.models.api.location.Location

/**
 * An empty list throws IndexOutOfBoundsException before any event is emitted.
 */
internal suspend fun WorkplacesViewModel.changeLocation(locations: List<Location>) {
    // picks the first location
    val locationId = locations[0].id

    eventHandler.emitEvent(StickyEvent.ChangeLocation(locationId))
}
