/*
 * Declares the three stateless parcelable events the add-direct-deposit screen emits. Each is a
 * data object serialized by the Parcelize plugin.
 */
package com.alleria.ewa.onboarding.api.adddirectdeposit

import android.os.Parcelable
import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface EwaAddDirectDepositOutput : ParcelableEvent {

    @Parcelize
    data object AddDirectDepositClicked : EwaAddDirectDepositOutput

    @Parcelize
    data object BackClicked : EwaAddDirectDepositOutput

    @Parcelize
    data object HelpClicked : EwaAddDirectDepositOutput
}
