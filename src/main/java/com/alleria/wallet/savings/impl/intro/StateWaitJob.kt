package com.alleria.wallet.savings.impl.intro

import androidx.compose.foundation.pager.PagerState
import l0.g

// Moves the pager to the given page.
internal suspend fun stateWaitJob(pagerState: PagerState, page: Int) {
    pagerState.g(page)
}
