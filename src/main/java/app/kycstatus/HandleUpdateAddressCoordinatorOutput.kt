/*
 * Wraps an optional update-address coordinator output so it can be passed on as an
 * OnboardingOutput.
 */
package app.kycstatus

import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput as CoordinatorOutput

internal data class HandleUpdateAddressCoordinatorOutput(
    val output: CoordinatorOutput?,
) : OnboardingOutput
