/*
 * Parcelable input telling the card entry screen whether to offer back.
 */
package com.alleria.wallet.valsavex.impl.cardentry

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class ValsaVexCardEntryInput(
    val showBack: Boolean,
) : ParcelableState
