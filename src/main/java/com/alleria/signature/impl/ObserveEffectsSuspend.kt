package com.alleria.signature.impl

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import pad.PadState

// Forwards each change of the pad's state to the publisher; a newer value cancels a handler still running.
internal suspend fun observeEffectsSuspend(
    source: PadState,
    publisher: (Boolean) -> Unit,
) {
    // isEmpty is read in a snapshot, so drawing or clearing the pad emits; repeats are dropped.
    snapshotFlow { source.isEmpty }
        .distinctUntilChanged()
        .collectLatest { publisher(it) }
}
