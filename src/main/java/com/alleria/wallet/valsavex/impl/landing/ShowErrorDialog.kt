package com.alleria.wallet.valsavex.impl.landing

import com.alleria.androidextensions.api.util.DialogContent

/**
 * Side effect to show error dialog.
 *
 * @param dialogContent The content of the error dialog
 */
data class ShowErrorDialog(val dialogContent: DialogContent) : LandingEffect
