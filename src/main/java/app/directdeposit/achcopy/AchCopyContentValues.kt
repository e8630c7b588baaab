package app.directdeposit.achcopy

import app.parcel2.LabelProvider
import app.wallet4.AccountButtonState
import com.alleria.models.api.wallet.BankPartner

/**
 * Holds the computed content values for ACH Copy content display.
 */
data class AchCopyContentValues(
    val accountNumberValue: String,
    val routingNumberValue: String,
    val instructionsStringOrResValue: LabelProvider,
    val primaryButtonResId: Int,
    val accountButtonState: AccountButtonState,
    val showSecondaryButton: Boolean,
    val overrideButtonTextCase: Boolean,
    val bankPartner: BankPartner,
)
