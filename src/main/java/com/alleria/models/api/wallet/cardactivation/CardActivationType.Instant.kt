package com.alleria.models.api.wallet.cardactivation

import activation.BlockerPayload
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import kotlinx.parcelize.Parcelize

/**
 * Instant activation carries only a BlockerPayload as its flow type.
 */
@Parcelize
public class Instant(val flowType: BlockerPayload) : CardActivationType()
