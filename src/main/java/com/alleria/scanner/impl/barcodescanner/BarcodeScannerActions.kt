package com.alleria.scanner.impl.barcodescanner

/** What the scanner screen sends its view model. */
interface BarcodeScannerAction : ScannerMarker

/** The screen is (again) in front: the camera starts when it should. */
data object ResumeScanningAction : BarcodeScannerAction

/** The screen went to the background. */
data object PauseScanningAction : BarcodeScannerAction

/** The user agreed, in the rationale dialog, to grant the camera permission in the settings. */
data object RationaleConfirmedAction : BarcodeScannerAction

/** Back on the scanner's top bar. */
data object BarcodeScanStartEvent : BarcodeScannerAction

/** Close on the scanner's top bar. */
data object BarcodeScanResultEvent : BarcodeScannerAction

/** The user chose to type the card number in instead. */
data object RetryAction : BarcodeScannerAction

/** Ask for the camera permission (or check it) before the camera starts. */
data object CheckCameraPermissionEffect : ScannerEvent

/** Open this app's page in the system settings. */
data object NavigateToAppSettingsEffect : ScannerEvent

/** Dial the support phone number. */
data object LaunchSupportPhoneEffect : ScannerEvent
