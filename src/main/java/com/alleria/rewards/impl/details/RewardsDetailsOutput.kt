/*
 * Events the details screen sends to its host; the only one declared is a close request.
 */
package com.alleria.rewards.impl.details

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface RewardsDetailsOutput : ParcelableEvent {
    @Parcelize
    data object CloseClicked : RewardsDetailsOutput
}
