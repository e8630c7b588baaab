/*
 * Effect asking the screen to show an error dialog with this content.
 */
package com.alleria.wallet.savings.impl.adjust

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent) : SavingsAdjustEffect
