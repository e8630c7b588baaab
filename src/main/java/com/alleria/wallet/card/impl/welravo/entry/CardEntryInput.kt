/*
 * Parcelable arguments for the card entry screen: a required toolbar title resource, nullable
 * description and button resources, and a list of businessBins.
 */
package com.alleria.wallet.card.impl.welravo.entry

import androidx.annotation.StringRes
import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CardEntryInput(
    @StringRes val toolbarTitleResId: Int,
    @StringRes val descResId: Int?,
    @StringRes val secondaryDescResId: Int?,
    @StringRes val buttonTextResId: Int?,
    val businessBins: List<String>
) : ParcelableState
