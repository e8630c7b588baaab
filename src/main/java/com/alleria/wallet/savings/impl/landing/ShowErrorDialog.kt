package com.alleria.wallet.savings.impl.landing

import com.alleria.androidextensions.api.util.DialogContent

/**
 * Shows an error dialog.
 *
 * @property dialogContent Content payload for the dialog
 */
data class ShowErrorDialog(val dialogContent: DialogContent) : LandingUiEvent
