package com.alleria.models.api.wallet.cardactivation

import com.alleria.models.api.wallet.cardactivation.CardActivationType
import kotlinx.parcelize.Parcelize

/**
 * Standard activation identifies the card by token, with holder name, primary and expedited flags.
 */
@Parcelize
public class Standard(
    val token: String,
    val isPrimary: Boolean,
    val cardholderName: String,
    val isExpedited: Boolean
  ) : CardActivationType()
