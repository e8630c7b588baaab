package com.alleria.wallet.savings.impl.adjust

import app.parcel2.AccountOption

/**
 * Effect that asks the view to show an error dialog with this content.
 */
internal data class ShowErrorDialog(val dialogContent: AccountOption) : SavingsAdjustEffect
