/*
 * Parcelable launch options for the barcode scanner: three flags that change its screen.
 */
package com.alleria.scanner.api

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class BarcodeScannerInput(
  val showBack: Boolean,
  val forInstantCard: Boolean,
  val hideSupportNumber: Boolean,
) : ParcelableState
