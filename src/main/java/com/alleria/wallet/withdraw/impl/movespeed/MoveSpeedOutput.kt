package com.alleria.wallet.withdraw.impl.movespeed

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableEvent

sealed interface MoveSpeedOutput : ParcelableEvent {
  /**
   * Parcelable so the output can be carried through saved state.
   */
  @Parcelize
  data object CloseClicked : MoveSpeedOutput

  /**
   * Parcelable so the output can be carried through saved state.
   */
  @Parcelize
  data object ContinueClicked : MoveSpeedOutput

  /**
   * Parcelable so the output can be carried through saved state.
   */
  @Parcelize
  data object TryInstantClicked : MoveSpeedOutput
}
