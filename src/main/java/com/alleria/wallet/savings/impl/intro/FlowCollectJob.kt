package com.alleria.wallet.savings.impl.intro

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// Follows the pager's page changes and hands each new page to the given states.
internal suspend fun flowCollectJob(
    pagerState: PagerState,
    previousPage: MutableState<Int?>,
    boxWidth: MutableIntState,
) {
    // snapshotFlow emits the current page when collection starts, then each later change.
    // distinctUntilChanged drops repeats, so the state is written once per page change.
    snapshotFlow { pagerState.currentPage }
        .distinctUntilChanged()
        .collect { currentPage ->
            previousPage.value = currentPage
        }
}
