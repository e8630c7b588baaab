package app.maintenance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.mvi.BaseViewModel
import app.repository.CommonDataRepository
import com.alleria.home.api.maintenance.ActiveMaintenanceCoordinatorInput
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentOutput.Finish
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ActiveMaintenanceViewModel(
    private val commonRepository: CommonDataRepository,
    override val savedStateHandle: SavedStateHandle,
    private val coroutineScope: CoroutineDispatcher,
) : BaseViewModel<NoStateHolder>(savedStateHandle = savedStateHandle) {

    init {
        // Runs once, when the view model is created.
        initialize()
    }

    override fun onActiveChanged(isActive: Boolean) {
        // Each activation emits a fresh navigation event; deactivation does nothing.
        if (isActive) {
            // Launched on the given dispatcher, so it runs inside viewModelScope on that
            // dispatcher.
            viewModelScope.launch(coroutineScope) {
                // The cast fails if the input is of another type.
                val input = getInput() as ActiveMaintenanceCoordinatorInput
                sendEvent(
                    NavigateToActiveMaintenanceFragment(
                        maintenanceTimeEnd = input.maintenanceTimeEnd,
                        maintenanceAlertId = input.maintenanceAlertId,
                    ),
                )
            }
        }
    }

    override fun createStateHolder(): NoStateHolder = NoStateHolder

    override fun restoreStateHolder(holder: NoStateHolder): ViewState = CoordinatorViewState()

    suspend fun handleFinish(finishEvent: Any) {
        // Only Finish events clear the flag; any other value returns at once.
        if (finishEvent !is Finish) {
            return
        }

        commonRepository.updateData {
            // When the stored data is null it stays null, and no copy is made.
            this?.copy(shouldShowActiveMaintenance = null)
        }
        // Sent only after the update finishes, so the flag has already been cleared.
        sendEvent(BlockerPayload)
    }

}
