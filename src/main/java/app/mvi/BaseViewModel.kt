package app.mvi

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.state.DialogType
import app.dialog.state.ParcelableState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Base of the app's MVI view models. The state holder [SH] lives in the saved state handle (so it
 * survives process death); the view state [VS] is derived from it by [toViewState] and may then be
 * adjusted on its own by [updateViewState]. One-off effects go to the screen through [effect].
 */
abstract class BaseViewModel<SH : DialogType, VS : ViewState>(
    open val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val stateHolderFlow = MutableStateFlow<SH?>(null)

    private var viewStateFlow: MutableStateFlow<VS>? = null

    private val effectChannel = Channel<ViewStateMarker>(Channel.BUFFERED)

    private val stateMutex = Mutex()

    /** The state the screen renders; reading it before [initialize] initializes the view model. */
    val viewState: StateFlow<VS>
        get() {
            if (viewStateFlow == null) initialize()
            return viewStateFlow!!.asStateFlow()
        }

    /** The view state's backing flow, for code that emits a whole new view state. */
    val _viewState: MutableStateFlow<VS>
        get() {
            if (viewStateFlow == null) initialize()
            return viewStateFlow!!
        }

    /** One-off effects for the screen, each delivered once. */
    val effect: Flow<ViewStateMarker> = effectChannel.receiveAsFlow()

    /** Same flow as [effect]. */
    val events: Flow<ViewStateMarker> get() = effect

    /** The screen's input, as the fragment or activity put it under "input_key". */
    val input: ParcelableState
        get() = requireNotNull(savedStateHandle.get<ParcelableState>(INPUT_KEY)) { "No input under $INPUT_KEY" }

    /** The first state holder, used when the saved state holds none. */
    protected abstract fun createInitialState(): SH

    /** Maps a state holder to what the screen shows. */
    protected abstract fun toViewState(state: SH): VS

    /**
     * Restores the state holder from saved state, or creates it, and publishes its view state.
     * Subclasses call it from their init block, once their own properties are set.
     */
    fun initialize() {
        if (stateHolderFlow.value != null && viewStateFlow != null) return
        val state = savedStateHandle.get<SH>(STATE_HOLDER_KEY) ?: createInitialState()
        setState(state)
    }

    /** The current state holder. */
    fun currentState(): SH {
        stateHolderFlow.value ?: initialize()
        return stateHolderFlow.value!!
    }

    /** Same as [currentState]. */
    fun getState(): SH = currentState()

    /** Waits until a state holder exists and returns it. */
    suspend fun awaitStateHolder(): SH = stateHolderFlow.filterNotNull().first()

    /** Same as [awaitStateHolder]. */
    suspend fun awaitState(): SH = awaitStateHolder()

    /** Reads the state holder under the state lock, so it never sees a half-made update. */
    suspend fun loadState(): SH = stateMutex.withLock { currentState() }

    /** Runs [collector] with the current state holder under the state lock. */
    suspend fun collectState(collector: (SH) -> Unit) {
        stateMutex.withLock { collector(currentState()) }
    }

    /** Replaces the state holder with [block] applied to it, then publishes the new view state. */
    fun updateState(block: SH.() -> SH) {
        setState(currentState().block())
    }

    /** Same as [updateState]. */
    fun updateStateHolder(block: SH.() -> SH) = updateState(block)

    /** Changes only the view state; the state holder stays as it is. */
    fun updateViewState(block: VS.() -> VS) {
        val flow = viewStateFlow ?: run { initialize(); viewStateFlow!! }
        flow.value = flow.value.block()
    }

    /** Sends a one-off effect to the screen. */
    fun sendEffect(effect: ViewStateMarker) {
        viewModelScope.launch { effectChannel.send(effect) }
    }

    /** Same as [sendEffect]; the names callers use for events and navigation. */
    fun sendEvent(effect: ViewStateMarker) = sendEffect(effect)

    fun emitEffect(effect: ViewStateMarker) = sendEffect(effect)

    fun navigate(effect: ViewStateMarker) = sendEffect(effect)

    /** True until the screen has loaded once; the flag lives in saved state. */
    fun isFirstLoad(): Boolean = savedStateHandle.get<Boolean>(FIRST_LOAD_KEY) ?: true

    /** Called when the screen starts; [isFirstLoad] tells whether it is the first time. */
    open fun load(isFirstLoad: Boolean) {}

    /** Called when the screen is shown or hidden. */
    open fun onVisibilityChanged(isVisible: Boolean) {}

    private fun setState(state: SH) {
        stateHolderFlow.value = state
        savedStateHandle[STATE_HOLDER_KEY] = state
        val viewState = toViewState(state)
        val flow = viewStateFlow
        if (flow == null) viewStateFlow = MutableStateFlow(viewState) else flow.value = viewState
    }

    companion object {
        const val INPUT_KEY = "input_key"
        const val FIRST_LOAD_KEY = "first_load_key"
        const val STATE_HOLDER_KEY = "state_holder_key"
    }
}
