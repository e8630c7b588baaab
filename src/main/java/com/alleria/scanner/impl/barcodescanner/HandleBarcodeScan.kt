/*
 * Action carrying a scanned raw value for the view model to emit.
 */
package com.alleria.scanner.impl.barcodescanner

internal data class HandleBarcodeScan(val barcode: String) : BarcodeScannerAction
