package com.alleria.scanner.impl.barcodescanner

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.scanner.api.BarcodeScannerInput
import com.alleria.scanner.api.BarcodeScannerOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.mvi.BaseViewModel
import permissions.PermissionResult
import app.dialog.state.DialogType
import app.dialog.state.ViewState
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
) : BaseViewModel<BarcodeScannerAction, ScannerEvent>(savedStateHandle) {

    /**
     * Must run after the constructor properties are set, because initialize() reads
     * savedStateHandle.
     */
    init {
        initialize()
    }

    override fun initialState() = BarcodeScannerStateHolder(startCameraOnResume = true)

    override fun onScreenVisible(activeScreen: Boolean) {
        handleAction(ResumeScanningAction)
    }

    /**
     * The view state depends only on the input, so camera state changes never change what is
     * drawn.
     */
    override fun toViewState(holder: DialogType): ViewState {
        val scannerHolder = holder as BarcodeScannerStateHolder
        val scannerInput = input as BarcodeScannerInput
        val isLoading = false
        val showBack = scannerInput.showBack
        return if (scannerInput.forInstantCard) {
            InstantScanConfig(
                isLoading = isLoading,
                showBack = showBack,
            )
        } else {
            StandardScanConfig(
                isLoading = isLoading,
                showBack = showBack,
                hideSupportNumber = scannerInput.hideSupportNumber,
            )
        }
    }

    fun handleAction(action: BarcodeScannerAction) {
        // Every action runs in its own coroutine on the dispatcher, so two actions sent close
        // together may finish in either order.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleBarcodeScan -> emitBarcodeFromUri(action.barcode)
                is HandleCameraPermissionResult -> handlePermissionResult(action.permissionResult)
                is ResumeScanningAction -> startCameraIfRequested()
                is RationaleConfirmedAction -> requestAppSettings()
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
            PermissionResult.Granted -> updateStartCamera(true)
            // Unlike the other branches, this uses updateStateWith, and then asks for the
            // rationale dialog.
            PermissionResult.Denied -> {
                updateStateWith { holder ->
                    (holder as BarcodeScannerStateHolder).copy(startCameraOnResume = false)
                }
                sendEffect(ShowCameraPermissionRationale)
            }
            // The camera stays off; it can only be turned back on when the user confirms the
            // rationale dialog.
            PermissionResult.ForeverDenied -> updateStartCamera(false)
        }
    }

    suspend fun startCameraIfRequested() {
        // The camera is checked only when startCameraOnResume is true. When false, for example
        // after a denial or a scan, nothing happens.
        if ((loadState() as BarcodeScannerStateHolder).startCameraOnResume) {
            sendEffect(CheckCameraPermissionEffect)
        }
    }

    suspend fun requestAppSettings() {
        // Set before leaving for settings, so the permission is checked again when the user comes
        // back.
        updateStateWith { holder ->
            (holder as BarcodeScannerStateHolder).copy(startCameraOnResume = true)
        }
        sendEffect(NavigateToAppSettingsEffect)
    }

    suspend fun updateStartCamera(value: Boolean) {
        updateState { holder ->
            (holder as BarcodeScannerStateHolder).copy(startCameraOnResume = value)
        }
    }

    companion object {
        private const val QUERY_PARAM_FULL = "barcode"
        private const val QUERY_PARAM_SHORT = "bc"
    }
}
