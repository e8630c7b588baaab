package com.alleria.wallet.savings.impl.landing

import app.parcel2.AccountOption

/**
 * Shows an error dialog.
 *
 * @property dialogContent Content payload for the dialog
 */
data class ShowErrorDialog(val dialogContent: AccountOption) : LandingUiEvent
