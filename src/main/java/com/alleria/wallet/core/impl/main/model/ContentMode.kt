/*
 * Groups the two content modes, cash flow and transactions, as parcelable singleton
 * NavigableParcelable values.
 */
package com.alleria.wallet.core.impl.main.model

import kotlinx.parcelize.Parcelize
import app.parcel8.NavigableParcelable

internal class ContentMode {
    @Parcelize
    internal data object CashFlowContent : NavigableParcelable

    @Parcelize
    internal data object TransactionsContent : NavigableParcelable
}
