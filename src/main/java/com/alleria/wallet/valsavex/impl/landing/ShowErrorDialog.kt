package com.alleria.wallet.valsavex.impl.landing

import app.parcel2.AccountOption

/**
 * Side effect to show error dialog.
 *
 * @param dialogContent The content of the error dialog
 */
data class ShowErrorDialog(val dialogContent: AccountOption) : LandingEffect
