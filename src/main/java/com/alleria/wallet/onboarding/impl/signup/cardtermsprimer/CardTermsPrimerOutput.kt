package com.alleria.wallet.onboarding.impl.signup.cardtermsprimer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The screen returns only these two results; system back sends nothing.
 */
sealed interface CardTermsPrimerOutput : Parcelable {
    @Parcelize
    data object CloseClicked : CardTermsPrimerOutput

    @Parcelize
    data object ContinueClicked : CardTermsPrimerOutput
}
