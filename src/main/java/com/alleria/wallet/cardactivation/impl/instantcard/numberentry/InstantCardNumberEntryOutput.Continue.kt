package com.alleria.wallet.cardactivation.impl.instantcard.numberentry

import instantcardnumber.InstantCardNumberEntryOutput
import kotlinx.parcelize.Parcelize

@Parcelize
data class `InstantCardNumberEntryOutput$Continue`(val cardNumber: String) : InstantCardNumberEntryOutput {

    /**
     * Replaces only the generated toString; equals and hashCode still come from cardNumber.
     */
    override fun toString(): String = "Continue(cardNumber=$cardNumber)"
}
