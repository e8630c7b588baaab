/*
 * Effect that makes the fragment send this scanner output to its caller.
 */
package com.alleria.scanner.impl.barcodescanner

import com.alleria.scanner.api.BarcodeScannerOutput

internal data class SendOutput(val output: BarcodeScannerOutput) : ScannerEvent
