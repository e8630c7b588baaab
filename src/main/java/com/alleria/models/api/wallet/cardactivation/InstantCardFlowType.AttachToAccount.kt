package com.alleria.models.api.wallet.cardactivation

import activation.BlockerPayload
import kotlinx.parcelize.Parcelize

/**
 * Both flags default to false, so AttachToAccount() means neither replace nor show selection.
 */
@Parcelize
public data class AttachToAccount(
    val replace: Boolean = false,
    val showSelection: Boolean = false
  ) : BlockerPayload()
