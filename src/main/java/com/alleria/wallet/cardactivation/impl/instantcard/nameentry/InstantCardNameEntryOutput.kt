/*
 * Results the name-entry screen reports: back, close, or continue with the entered name, each
 * Parcelable so it can be sent as a screen result.
 */
package com.alleria.wallet.cardactivation.impl.instantcard.nameentry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed interface InstantCardNameEntryOutput : app.dialog.state.ParcelableEvent {
  @Parcelize
  public data object BackClicked : InstantCardNameEntryOutput

  @Parcelize
  public data object CloseClicked : InstantCardNameEntryOutput

  @Parcelize
  public data class Continue(val name: String) : InstantCardNameEntryOutput
}
