/*
 * Parcelable state returned by loadState(); handleAction reads its cardAccount to find a usable
 * card, and the flags describe Google Pay availability.
 */
package com.alleria.wallet.card.impl.cardcontrols

import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class CardControlsBottomSheetStateHolder(
    val cardAccount: CardAccount,
    val marqetaToken: String?,
    val isGooglePaySupported: Boolean,
    val cardAddedToGooglePay: Boolean,
    val showGpayRow: Boolean,
    val showGpayButton: Boolean,
) : DialogType
