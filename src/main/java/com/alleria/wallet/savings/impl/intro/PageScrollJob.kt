package com.alleria.wallet.savings.impl.intro

import androidx.compose.foundation.pager.PagerState
import l0.g

// Moves the pager to the page before the given one.
internal suspend fun pageScrollJob(pagerState: PagerState, page: Int) {
    // For example, page 3 moves the pager to page 2.
    pagerState.g(page - 1)
}
