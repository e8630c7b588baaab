/*
 * Defines the parcelable events a simple generic screen can emit for its primary button, close
 * button and back actions. Each event carries a nullable key.
 */
package com.alleria.generic.api

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableEvent

sealed interface GenericSimpleOutput : ParcelableEvent {

  @Parcelize
  data class PrimaryButtonClicked(
    val key: String?
  ) : GenericSimpleOutput

  @Parcelize
  data class CloseButtonClicked(
    val key: String?
  ) : GenericSimpleOutput

  @Parcelize
  data class BackButtonClicked(
    val key: String?
  ) : GenericSimpleOutput
}
