package com.alleria.wallet.savings.impl.adjust

/** Confirmation content: the [message] resource and the amount it is about. */
data class SavingsAdjustContent(@JvmField val message: Int, @JvmField val amountInCents: Int) : SavingsAdjustContentModel
