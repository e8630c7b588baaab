/*
 * Drives the active-maintenance screen through effects rather than state. Whenever it becomes
 * visible, it emits a navigation effect built from the coordinator input's end time and alert id.
 * When a Finish event arrives, it records that alert id as shown in the shared repository data and
 * then emits MaintenanceFinish. It keeps no state of its own and always maps to the same fixed
 * CoordinatorViewState.
 */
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
    val coroutineScope: CoroutineDispatcher,
) : BaseViewModel<NoStateHolder, ViewState>(savedStateHandle = savedStateHandle) {

    init {
        initialize()
    }

    override fun onVisibilityChanged(isActive: Boolean) {
        if (isActive) {
            // The launch runs on the injected dispatcher inside viewModelScope, so a pending send
            // is cancelled with the view model.
            viewModelScope.launch(coroutineScope) {
                // The input must be an ActiveMaintenanceCoordinatorInput; any other input makes
                // this cast throw ClassCastException.
                val input = input as ActiveMaintenanceCoordinatorInput
                sendEffect(
                    NavigateToActiveMaintenanceFragment(
                        maintenanceTimeEnd = input.maintenanceTimeEnd,
                        maintenanceAlertId = input.maintenanceAlertId,
                    ),
                )
            }
        }
    }

    override fun createInitialState(): NoStateHolder = NoStateHolder

    override fun toViewState(state: NoStateHolder): ViewState = CoordinatorViewState(true, false)

    suspend fun handleFinish(finishEvent: Any) {
        // Events that are not Finish are dropped without writing to the repository or sending an
        // effect.
        if (finishEvent !is Finish) {
            return
        }

        // The copy keeps every other field and only adds the finished alert id to the shown ids.
        // The effect is sent after updateData returns.
        commonRepository.updateData {
            it.copy(shownActiveMaintenanceIds = it.shownActiveMaintenanceIds + finishEvent.maintenanceAlertId)
        }
        sendEffect(MaintenanceFinish)
    }

}
