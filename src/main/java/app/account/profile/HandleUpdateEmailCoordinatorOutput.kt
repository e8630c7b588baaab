/*
 * Carries the email coordinator's result, which may be null, into the profile input handler.
 */
package app.account.profile

import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorOutput

internal data class HandleUpdateEmailCoordinatorOutput(
    val output: UpdateEmailCoordinatorOutput?,
) : AccountEvent
