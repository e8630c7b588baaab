/*
 * Declares the back, help and order-card click events the order-card screen emits, as parcelable
 * data objects.
 */
package com.alleria.ewa.onboarding.api.ordercard

import android.os.Parcelable
import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface EwaOrderCardOutput : ParcelableEvent {

    @Parcelize
    data object BackClicked : EwaOrderCardOutput

    @Parcelize
    data object HelpClicked : EwaOrderCardOutput

    @Parcelize
    data object OrderCardClicked : EwaOrderCardOutput
}
