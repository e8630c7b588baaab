package com.alleria.scanner.impl.barcodescanner

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.scanner.api.BarcodeScannerOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import app.permissions.PermissionResult
import timber.log.Timber

/***
 *  The `BarcodeScannerViewModel` is responsible for managing the barcode
 *  scanning process and its behavior within the app. It handles user actions
 *  and manages state transitions related to barcode scanning.
 *
 * @param savedStateHandle Handles the saving and restoration of the state.
 * @param dispatcher The coroutine dispatcher on which actions are handled.
 */
internal class BarcodeScannerViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<BarcodeScannerStateHolder, ScanConfig>(savedStateHandle) {

    /**
     * Must run after the constructor properties are set, because initialize() reads
     * savedStateHandle.
     */
    init {
        initialize()
    }

    override fun createInitialState() = BarcodeScannerStateHolder(startCameraOnResume = true)

    override fun load(isFirstLoad: Boolean) {
        handleAction(ResumeScanningAction)
    }

    /**
     * The view state depends only on the input, so camera state changes never change what is
     * drawn.
     */
    override fun toViewState(state: BarcodeScannerStateHolder): ScanConfig {
        val scannerInput = input as BarcodeScannerInput
        val isLoading = false
        val showBack = scannerInput.showBack
        return if (scannerInput.forInstantCard) {
            InstantScanConfig(
                !isLoading,
                showBack,
            )
        } else {
            StandardScanConfig(
                !isLoading,
                showBack,
                scannerInput.hideSupportNumber,
            )
        }
    }

    fun handleAction(action: ScannerMarker) {
        // Every action runs in its own coroutine on the dispatcher, so two actions sent close
        // together may finish in either order.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleBarcodeScan -> emitBarcodeFromUri(action.barcode)
                is HandleCameraPermissionResult -> handlePermissionResult(action.permissionResult)
                is ResumeScanningAction -> startCameraIfRequested()
                is RationaleConfirmedAction -> requestAppSettings()
                // Back, close and manual entry leave the scanner through its output.
                is BarcodeScanStartEvent -> sendEffect(SendOutput(BarcodeScannerOutput.BackClicked))
                is BarcodeScanResultEvent -> sendEffect(SendOutput(BarcodeScannerOutput.CloseClicked))
                is RetryAction -> sendEffect(SendOutput(BarcodeScannerOutput.ManualEntryClicked))
                else -> Unit
            }
        }
    }

    /**
     * Updates state and emits the barcode scan result to the screen output.
     * The `barcode` or `bc` query parameter of the scanned value is emitted when present,
     * otherwise the entire raw value.
     * @param rawValue The value of the barcode scan result.
     */
    suspend fun emitBarcodeFromUri(rawValue: String) {
        // Stops the camera restarting on the next resume, so a barcode that was already sent is
        // not scanned again.
        updateStartCamera(value = false)
        val barcode = try {
            val uri = Uri.parse(rawValue)
            uri.getQueryParameter(QUERY_PARAM_FULL)
                ?: uri.getQueryParameter(QUERY_PARAM_SHORT)
                ?: rawValue
        } catch (e: Exception) {
            // A value that cannot be parsed is still sent unchanged rather than dropped.
            Timber.d(e)
            rawValue
        }
        sendEffect(SendOutput(BarcodeScannerOutput.BarcodeScanned(barcode)))
    }

    suspend fun handlePermissionResult(result: PermissionResult) {
        when (result) {
            PermissionResult.GRANTED -> updateStartCamera(true)
            // Turns the camera off, and then asks for the rationale dialog.
            PermissionResult.DENIED, PermissionResult.SHOW_RATIONALE -> {
                updateState { copy(startCameraOnResume = false) }
                sendEffect(ShowCameraPermissionRationale.INSTANCE)
            }
            // The camera stays off; it can only be turned back on when the user confirms the
            // rationale dialog.
            PermissionResult.PERMANENTLY_DENIED -> updateStartCamera(false)
        }
    }

    suspend fun startCameraIfRequested() {
        // The camera is checked only when startCameraOnResume is true. When false, for example
        // after a denial or a scan, nothing happens.
        if (loadState().startCameraOnResume) {
            sendEffect(CheckCameraPermissionEffect)
        }
    }

    suspend fun requestAppSettings() {
        // Set before leaving for settings, so the permission is checked again when the user comes
        // back.
        updateState { copy(startCameraOnResume = true) }
        sendEffect(NavigateToAppSettingsEffect)
    }

    suspend fun updateStartCamera(value: Boolean) {
        updateState { copy(startCameraOnResume = value) }
    }

    companion object {
        private const val QUERY_PARAM_FULL = "barcode"
        private const val QUERY_PARAM_SHORT = "bc"
    }
}
