/*
 * Defines the parcelable event type for account-number output; its one case, CloseClicked, is an
 * object that writes only the int 1 and takes its creator from the shared factory.
 */
package com.alleria.wallet.managefunds.api.accountnumbers

import app.dialog.state.ParcelableEvent
import android.os.Parcel
import android.os.Parcelable
import fenmeria.ParcelFactory

public sealed interface AccountNumbersOutput : ParcelableEvent {
  public data object CloseClicked : AccountNumbersOutput {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val CREATOR: Parcelable.Creator<CloseClicked> =
      ParcelFactory(29) as Parcelable.Creator<CloseClicked>
  }
}
