/*
 * Drives a coordinator whose state is always NoStateHolder and whose view state never changes,
 * turning notification-control inputs into effects.
 */
package app.velvinex.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.mvi.BaseViewModel
import app.dialog.state.CoordinatorViewState
import com.alleria.navigation.api.state.NoStateHolder
import controls.NotificationControlsEffect
import controls.NotificationControlsInput
import kotlinx.coroutines.CoroutineDispatcher

class VelviNexViewModel(
    savedStateHandle: SavedStateHandle,
    val navigationDependency: CoroutineDispatcher,
) : BaseViewModel<NoStateHolder, CoordinatorViewState>(
    savedStateHandle = savedStateHandle
) {
    override val savedStateHandle: SavedStateHandle = savedStateHandle

    init {
        // Property initializers and init blocks run in declaration order, so savedStateHandle is
        // already set when initialize runs.
        initialize()
    }

    override fun createInitialState(): NoStateHolder = NoStateHolder

    /**
     * Ignores the state and always returns CoordinatorViewState(true, false).
     */
    override fun toViewState(state: NoStateHolder): CoordinatorViewState =
        CoordinatorViewState(true, false)

    /**
     * A granted permission opens the settings screen; a refusal, and the settings screen closing,
     * end the flow.
     */
    fun takeInput(input: NotificationControlsInput) {
        // With isGranted true, SetPermissionStatus sends ShowPermissionPrompt, and with false it
        // sends CloseScreen. ReEvaluatePermissionStatus always sends CloseScreen.
        when (input) {
            is NotificationControlsInput.SetPermissionStatus ->
                sendEffect(if (input.isGranted) NotificationControlsEffect.ShowPermissionPrompt else NotificationControlsEffect.CloseScreen)
            is NotificationControlsInput.ReEvaluatePermissionStatus -> sendEffect(NotificationControlsEffect.CloseScreen)
        }
    }
}
