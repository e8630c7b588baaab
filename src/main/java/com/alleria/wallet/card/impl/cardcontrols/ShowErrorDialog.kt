package com.alleria.wallet.card.impl.cardcontrols

import app.parcel2.AccountOption

/**
 * Carries ready-made dialog content, which the fragment shows through
 * SimpleDialog.showContentDialog.
 */
internal data class ShowErrorDialog(
    val dialogContent: AccountOption,
) : CardControlsAction
