package com.alleria.wallet.directdeposit.impl.emailentry

import app.parcel2.AccountOption

/**
 * Event whose content is shown as an error dialog; dismissing it closes the sheet.
 */
internal data class ShowErrorDialog(
    val dialogContent: AccountOption,
) : EmailEntryEvent
