/*
 * Submit action carrying the email, routed to viewModel.handleSubmitEmail.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

internal data class HandleSubmitClick(val email: String) : DirectDepositEmailEntryAction
