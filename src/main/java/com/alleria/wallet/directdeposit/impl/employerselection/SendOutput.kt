package com.alleria.wallet.directdeposit.impl.employerselection

/** Hands [output] to the coordinator. */
data class SendOutput(val output: DirectDepositEmployerSelectionOutput) : EmployerSelectionEvent
