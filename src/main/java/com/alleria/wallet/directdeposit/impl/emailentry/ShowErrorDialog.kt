/*
 * Effect whose content the fragment shows; its callback emits CloseClicked.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(
    val dialogContent: DialogContent,
) : EmailEntryEvent
