package com.alleria.wallet.savings.impl.intro

import drawing.WalletCoordinatorArgs
import scroll.scrollToOffset

// Passes the distance from the current offset up to Int.MAX_VALUE.
internal suspend fun pagerSettleJob(pagerState: WalletCoordinatorArgs) {
    // For example, with an offset of 100 the call gets Int.MAX_VALUE - 100.
    pagerState.scrollToOffset(Int.MAX_VALUE - pagerState.offsetState.intValue)
}
