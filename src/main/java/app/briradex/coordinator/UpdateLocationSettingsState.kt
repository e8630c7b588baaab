/*
 * Reducer that returns a copy of the coordinator state with the given location settings index,
 * tracking flag and the settings' ewaType, leaving other fields unchanged.
 */
package app.briradex.coordinator

import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorStateHolder
import com.alleria.models.api.ewa.LocationSettings

internal class UpdateLocationSettingsState(
  val locationSettings: LocationSettings,
  val index: Int,
  val enabled: Boolean
) : Function1<BriraDexCoordinatorStateHolder, BriraDexCoordinatorStateHolder> {
  override fun invoke(currentState: BriraDexCoordinatorStateHolder) =
    currentState.copy(
      locationSettingsIndex = index,
      isTracking = enabled,
      ewaType = locationSettings.ewaType
    )
}
