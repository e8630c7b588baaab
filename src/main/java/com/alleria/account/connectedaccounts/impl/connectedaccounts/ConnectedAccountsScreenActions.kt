package com.alleria.account.connectedaccounts.impl.connectedaccounts

import com.alleria.androidextensions.api.util.DialogContent

/** The screen's close (or system back) button. */
internal object ScreenCloseClicked : ConnectedAccountsAction

/** Disconnect was chosen on a connected bank account row. */
internal data class DisconnectBankAccountClicked(val bankName: String, val connectionId: Long) : ConnectedAccountsAction

/** Disconnect was chosen on the debit card row. */
internal object DisconnectDebitCardClicked : ConnectedAccountsAction

/** Disconnect was chosen on the earned wage access row. */
internal object DisconnectEwaClicked : ConnectedAccountsAction

/** The EBT (benefits) card row was tapped. */
internal object OpenValsaVexClicked : ConnectedAccountsAction

/** Shows [dialogContent] (a failed load) over the screen. */
internal data class ShowDialogEffect(val dialogContent: DialogContent) : ConnectedAccountsEffect
