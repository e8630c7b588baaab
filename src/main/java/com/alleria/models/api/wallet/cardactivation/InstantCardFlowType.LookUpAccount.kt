package com.alleria.models.api.wallet.cardactivation

import activation.BlockerPayload
import kotlinx.parcelize.Parcelize

/**
 * A data object is one shared instance with generated equality and toString.
 */
@Parcelize
public data object LookUpAccount : BlockerPayload()
