package com.alleria.account.core.impl.workplaces

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed so callers handling the screen result can match every case exhaustively.
 */
sealed interface WorkplacesOutput : Parcelable {
    @Parcelize
    data object BackClicked : WorkplacesOutput
}
