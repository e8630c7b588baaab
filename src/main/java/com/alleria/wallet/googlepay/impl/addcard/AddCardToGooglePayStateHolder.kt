package com.alleria.wallet.googlepay.impl.addcard

import app.dialog.state.DialogType
import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize

/**
 * The add-card step's saved state: the input's card name and yellow-path token, then the account
 * and the phone wallet's ids once they are loaded.
 */
@Parcelize
data class AddCardToGooglePayStateHolder(
    val cardName: String,
    val tokenIdInYellowPath: String?,
    val cardAccount: CardAccount? = null,
    val activeWalletId: String? = null,
    val stableHardwareId: String? = null,
) : DialogType
