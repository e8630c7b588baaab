package com.alleria.wallet.directdeposit.impl.employerselection

/**
 * Carries a whole new view state to render, not a partial update.
 */
data class SendOutput(val output: EmployerSelectionViewState) : EmployerSelectionEvent
