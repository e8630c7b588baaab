package com.alleria.wallet.core.impl.coordinator

import model.parcel.ParcelableModel
import paging.PagedLoadRequest

// Applies the deep link sub action, then starts the card reissue flow
private suspend fun WalletCoordinator.applySubAction(subAction: ParcelableModel?) {
    // The page request is sent before the reissue flow starts, with a page size of 20.
    update(PagedLoadRequest(subAction, 20))
    startTorteZo()
}
