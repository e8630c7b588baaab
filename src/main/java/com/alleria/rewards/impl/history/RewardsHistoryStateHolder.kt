/*
 * Parcelable DialogType pairing the HistoryViewType to show with a showClose flag; @Parcelize
 * generates parcel code for both.
 */
package com.alleria.rewards.impl.history

import com.alleria.rewards.api.rewardshistory.HistoryViewType
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class RewardsHistoryStateHolder(
    val historyViewType: HistoryViewType,
    val showClose: Boolean
) : DialogType
