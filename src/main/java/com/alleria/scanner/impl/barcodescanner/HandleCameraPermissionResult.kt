/*
 * Action carrying the camera permission result back to the view model.
 */
package com.alleria.scanner.impl.barcodescanner

import app.permissions.PermissionResult

internal data class HandleCameraPermissionResult(val permissionResult: PermissionResult) :
    BarcodeScannerAction
