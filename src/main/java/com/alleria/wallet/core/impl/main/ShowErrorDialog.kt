/*
 * Effect that carries the content for an error dialog.
 */
package com.alleria.wallet.core.impl.main

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : WalletMainEffect
