package com.alleria.wallet.savings.impl.autocontributions

import app.parcel2.AccountOption

/**
 * Asks the fragment to show an error dialog with the given content.
 */
data class ShowErrorDialog(val dialogContent: AccountOption) : AutoContributionsUiEvent
