package com.alleria.rewards.impl.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * CloseClicked is the only result this screen sends back.
 */
sealed interface RewardsDetailsOutput : Parcelable {
    @Parcelize
    data object CloseClicked : RewardsDetailsOutput
}
