package com.alleria.account.updateemail.api.coordinator

import kotlinx.parcelize.Parcelize
import output.CoordinatorOutput

/**
 * The outputs extend CoordinatorOutput, not this sealed class, so a when over this type does not
 * cover them.
 */
sealed class UpdateEmailCoordinatorOutput {
    @Parcelize data object Cancel : CoordinatorOutput
    @Parcelize data class FinishWithUpdatedEmail(val email: String) : CoordinatorOutput
}
