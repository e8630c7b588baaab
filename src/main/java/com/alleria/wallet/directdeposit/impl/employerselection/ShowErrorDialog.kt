package com.alleria.wallet.directdeposit.impl.employerselection

import com.alleria.androidextensions.api.util.DialogContent

/** Shows an error dialog with [dialogContent]. */
data class ShowErrorDialog(val dialogContent: DialogContent) : EmployerSelectionEvent
