/*
 * Emits a sticky ChangeLocation event for the location id held in the FinishSuccessfully request.
 * The emission is suspending, so it must be called from a coroutine.
 */
package app.navigation.events

import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorActivity

internal class ChangeLocationEventCoroutine(
    private val activity: AddWorkplaceCoordinatorActivity,
    private val request: FinishSuccessfully
) {
    suspend operator fun invoke() =
        activity.eventHandler.emitEvent(StickyEvent.ChangeLocation(request.locationId))
}
