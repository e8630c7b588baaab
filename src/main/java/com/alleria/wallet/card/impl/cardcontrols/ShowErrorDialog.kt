/*
 * An effect carrying ready-built content for the fragment's error dialog.
 */
package com.alleria.wallet.card.impl.cardcontrols

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(
    val dialogContent: DialogContent,
) : CardControlsAction
