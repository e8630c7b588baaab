/*
 * Map marker items for cash deposit merchants. The selected form also carries an optional distance
 * text, and the unselected form holds only the merchant.
 */
package com.alleria.wallet.deposit.impl.cashdeposit.map

import android.os.Parcelable
import com.alleria.models.api.mastercard.Merchant
import kotlinx.parcelize.Parcelize

sealed class CashDepositClusterItem : app.cashdeposit.map.MerchantMarkerItem() {
    abstract override val merchant: Merchant

    @Parcelize
    data class SelectedMerchant(
        override val merchant: Merchant,
        val distanceString: String?,
    ) : CashDepositClusterItem(), Parcelable

    @Parcelize
    data class UnselectedMerchant(
        override val merchant: Merchant,
    ) : CashDepositClusterItem(), Parcelable
}
