/*
 * Action carrying the dialog content to show as an error.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : DisconnectAccountAction
