/*
 * Dispatches each ScannerMarker from the screen to the view model. Some events drive camera start,
 * permission results and app settings, while the back, close and manual-entry taps are forwarded
 * as output effects through send. The function suspends, so it must be called from a coroutine.
 */
package com.alleria.scanner.impl.barcodescanner

import com.alleria.scanner.api.BarcodeScannerOutput

suspend fun OutputEventHandler(
    event: ScannerMarker,
    presenter: BarcodeScannerViewModel,
) {
    when (event) {
        is CardEntryEvent -> presenter.startCameraIfRequested()
        is BlockerPayload -> presenter.handlePermissionResult(event.permissionResult)
        is CardLockStateAction -> presenter.requestAppSettings()
        is PauseScanningAction -> presenter.updateStartCamera(start = false)
        is HandleBarcodeScanAction -> presenter.emitBarcodeFromUri(event.barcode)
        is BarcodeScanStartEvent -> presenter.send(SendOutputEffect(BarcodeScannerOutput.BackClicked))
        is BarcodeScanResultEvent -> presenter.send(SendOutputEffect(BarcodeScannerOutput.CloseClicked))
        is RetryAction -> presenter.send(SendOutputEffect(BarcodeScannerOutput.ManualEntryClicked))
        is CloseAction -> presenter.send(CloseEffect)
    }
}
