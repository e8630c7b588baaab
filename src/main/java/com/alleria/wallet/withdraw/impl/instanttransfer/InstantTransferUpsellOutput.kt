package com.alleria.wallet.withdraw.impl.instanttransfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Exactly three possible results; callers matching with when must cover each one.
 */
sealed interface InstantTransferUpsellOutput : Parcelable {
    @Parcelize
    data object Cancel : InstantTransferUpsellOutput

    @Parcelize
    data object UseInstant : InstantTransferUpsellOutput

    @Parcelize
    data object Wait : InstantTransferUpsellOutput
}
