/*
 * Carries the address coordinator's result, which may be null, into the profile input handler.
 */
package app.account.profile

import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput as CoordinatorOutput

data class HandleUpdateAddressCoordinatorOutput(
    val output: CoordinatorOutput?,
) : AccountEvent
