package com.alleria.wallet.directdeposit.impl.employerselection

import app.parcel2.AccountOption

/**
 * Error dialog content is passed in full so the screen needs no lookup.
 */
data class ShowErrorDialog(val dialogContent: AccountOption) : EmployerSelectionEvent
