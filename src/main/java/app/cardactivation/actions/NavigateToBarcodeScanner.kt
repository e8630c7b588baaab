/*
 * Navigation action carrying the BarcodeScannerInput used to open the scanner.
 */
package app.cardactivation.actions

import com.alleria.scanner.api.BarcodeScannerInput

internal data class NavigateToBarcodeScanner(
    val input: BarcodeScannerInput
) : CardActivationNavigation
