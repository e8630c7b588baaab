/*
 * Parcelable dialog state that carries the card account for the bill-pay guide.
 */
package com.alleria.wallet.managefunds.impl.billpayguide

import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class BillPayGuideStateHolder(
    val cardAccount: CardAccount,
) : DialogType
