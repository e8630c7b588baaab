package app.galvemex

import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.log.Logger
import app.logging.v
import app.mvi.BaseViewModel
import app.repository.GalveMexRepository
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorStateHolder
import com.alleria.galvemex.impl.intro.GalveMexIntroOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Routes the benefits marketplace flow between the intro, the landing screen and the blocker,
 * depending on whether the intro was already seen.
 */
class GalveMexCoordinator(
    private val dispatcher: CoroutineDispatcher,
    private val galveMexRepository: GalveMexRepository
) : BaseViewModel<GalveMexCoordinatorStateHolder, ViewState>() {

    override fun createState() = GalveMexCoordinatorStateHolder(false)

    override fun mapState(state: GalveMexCoordinatorStateHolder) = CoordinatorViewState()

    /**
     * Each time the coordinator becomes active it reloads preferences, so the entry route is
     * decided afresh.
     */
    override fun onActiveChanged(isActive: Boolean) {
        if (isActive) {
            emitEvent(Events.CardEntryEvent)
        }
    }

    fun emitEvent(event: ParcelableEvent) {
        viewModelScope.launch(dispatcher) {
            when (event) {
                is ValnoDexClickedAction -> handleIntroOutput(event)
                Events.CardEntryEvent -> loadMarketplacePreferences()
                else -> Unit
            }
        }
    }

    init {
        initialize()
    }

    /**
     * Get started and close both go to the balance-loaded event when the landing was already
     * shown; otherwise close retries.
     */
    private suspend fun handleIntroOutput(action: ValnoDexClickedAction) = when (action.event) {
        is GalveMexIntroOutput.GetStartedClicked -> {
            handleStateUpdate()
        }
        is GalveMexIntroOutput.CloseClicked -> {
            if (currentState().isLandingShown) {
                dispatch(Events.BalanceLoadedEvent)
            } else {
                dispatch(Events.RetryAction)
            }
        }
        else -> {
            handleUnexpectedOutput()
        }
    }

    private suspend fun loadMarketplacePreferences() {
        val hasSeenIntro =
            galveMexRepository.getGalveMexPreferences().first()
                .hasSeenGalveMexIntro
        // State is updated before dispatching so later intro outputs read the stored flag.
        update {
            copy(isLandingShown = hasSeenIntro)
        }
        if (hasSeenIntro) {
            dispatch(Events.BlockerAction)
        } else {
            // First visit opens the intro without returning to the landing on exit.
            dispatch(Events.OpenValnoDexAction(shouldShowLandingOnExit = false))
        }
    }

    private suspend fun handleUnexpectedOutput() {
        "Unexpected output".v(Logger)
        dispatch(Events.RetryAction)
    }

    private suspend fun finish() {
        update { copy(isLandingShown = true) }
        dispatch(Events.BlockerAction)
    }

    private suspend fun handleStateUpdate() {
        if (currentState().isLandingShown) {
            dispatch(Events.BalanceLoadedEvent)
        } else {
            // The seen flag is persisted before finish so the next entry skips the intro.
            galveMexRepository
                .updateDatastore { it.copy(hasSeenGalveMexIntro = true) }
            finish()
        }
    }
}
