package com.alleria.wallet.directdeposit.impl.emailentry

import com.alleria.androidextensions.api.util.StringOrResValue

/**
 * Asks the screen to show the "form already sent" dialog: the two messages are joined with a
 * blank line under a fixed title and button.
 */
data class ShowAlreadySentDialog(
    val message1StringOrResValue: StringOrResValue.ResValue,
    val message2StringOrResValue: StringOrResValue.ResValue,
) : EmailEntryEvent
