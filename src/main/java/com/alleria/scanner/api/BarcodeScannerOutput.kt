/*
 * Parcelable results the barcode scanner reports to its host: a back or close press, a request for
 * manual entry, or the scanned barcode as a string.
 */
package com.alleria.scanner.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface BarcodeScannerOutput : app.dialog.state.ParcelableEvent {

  @Parcelize
  data object BackClicked : BarcodeScannerOutput

  @Parcelize
  data class BarcodeScanned(
    val barcode: String,
  ) : BarcodeScannerOutput

  @Parcelize
  data object CloseClicked : BarcodeScannerOutput

  @Parcelize
  data object ManualEntryClicked : BarcodeScannerOutput
}
