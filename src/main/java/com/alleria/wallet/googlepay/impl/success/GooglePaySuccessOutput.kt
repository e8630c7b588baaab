/*
 * Declares the results this screen can emit, and ContinueClicked is the only one.
 */
package com.alleria.wallet.googlepay.impl.success

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface GooglePaySuccessOutput : app.dialog.state.ParcelableEvent {
    @Parcelize
    data object ContinueClicked : GooglePaySuccessOutput
}
