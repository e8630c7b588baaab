package com.alleria.generic.api

import kotlinx.parcelize.Parcelize
import screen.ScreenOutput

/**
 * Each output carries the key of the screen that sent it, so one listener can tell screens apart.
 */
interface GenericSimpleOutput {

  @Parcelize
  data class PrimaryButtonClicked(
    val key: String
  ) : ScreenOutput()

  @Parcelize
  data class CloseButtonClicked(
    val key: String
  ) : ScreenOutput()

  @Parcelize
  data class BackButtonClicked(
    val key: String
  ) : ScreenOutput()
}
