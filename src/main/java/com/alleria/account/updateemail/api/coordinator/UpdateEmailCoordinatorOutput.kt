package com.alleria.account.updateemail.api.coordinator

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/**
 * What the update-email coordinator hands back: cancelled, or finished with the new address.
 */
sealed interface UpdateEmailCoordinatorOutput : ParcelableEvent {
    @Parcelize data object Cancel : UpdateEmailCoordinatorOutput
    @Parcelize data class FinishWithUpdatedEmail(val email: String) : UpdateEmailCoordinatorOutput
}
