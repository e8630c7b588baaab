/*
 * Saved screen state holding whether the camera check runs on resume.
 */
package com.alleria.scanner.impl.barcodescanner

import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class BarcodeScannerStateHolder(val startCameraOnResume: Boolean = true) : DialogType
