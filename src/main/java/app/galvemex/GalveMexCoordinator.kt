/*
 * Drives navigation for an intro-and-landing flow, sending each destination as a one-off effect
 * rather than as view state. On creation it reads stored preferences once, records in
 * isLandingShown whether the intro was already seen, and sends the landing or intro destination.
 * Child-screen outputs reach emitEvent, and each is handled in its own coroutine on the injected
 * dispatcher and mapped to a destination. isLandingShown decides whether closing or finishing the
 * intro pops back to the landing or leaves the flow.
 */
package app.galvemex

import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import androidx.lifecycle.SavedStateHandle
import app.logging.Logger
import app.mvi.BaseViewModel
import app.repository.GalveMexRepository
import com.alleria.galvemex.impl.coordinator.GalveMexCoordinatorStateHolder
import com.alleria.galvemex.impl.intro.GalveMexIntroOutput
import com.alleria.galvemex.impl.landing.GalveMexLandingOutput
import com.alleria.galvemex.impl.offerdetail.GalveMexOfferDetailInput
import benefits.BenefitsOfferType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class GalveMexCoordinator(
    private val dispatcher: CoroutineDispatcher,
    private val galveMexRepository: GalveMexRepository,
    savedStateHandle: SavedStateHandle = SavedStateHandle(),
) : BaseViewModel<GalveMexCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    override fun createInitialState() = GalveMexCoordinatorStateHolder(false)

    override fun toViewState(state: GalveMexCoordinatorStateHolder) = CoordinatorViewState()

    /**
     * Only a true value starts a load, and each such call reads preferences again and sends a
     * destination again.
     */
    fun onActiveChanged(isActive: Boolean) {
        if (isActive) {
            viewModelScope.launch(dispatcher) { loadMarketplacePreferences() }
        }
    }

    fun emitEvent(event: GalveMexEvent) {
        viewModelScope.launch(dispatcher) {
            // Event types not listed here are dropped with no effect.
            when (event) {
                is BenefitsIntroOutputEvent -> handleIntroOutput(event)
                is SelectionOutputEvent -> handleLandingOutput(event.output)
                is HowItWorksOutputEvent, is MarketplaceOutputEvent -> dispatch(PopBackStack)
                else -> Unit
            }
        }
    }

    init {
        initialize()
        onActiveChanged(true)
    }

    private suspend fun handleIntroOutput(action: BenefitsIntroOutputEvent) = when (action.output) {
        is GalveMexIntroOutput.GetStartedClicked -> {
            handleStateUpdate()
        }
        is GalveMexIntroOutput.CloseClicked -> {
            // A close from the intro pops back when the landing sits beneath it; otherwise it ends
            // the whole flow.
            if (currentState().isLandingShown) {
                dispatch(PopBackStack)
            } else {
                dispatch(CloseCoordinator)
            }
        }
        else -> {
            handleUnexpectedOutput()
        }
    }

    private suspend fun loadMarketplacePreferences() {
        // first() takes only the current stored value, so later preference changes do not trigger
        // navigation again.
        val hasSeenIntro =
            galveMexRepository.getGalveMexPreferences().first()
                .hasSeenGalveMexIntro
        updateState {
            copy(isLandingShown = hasSeenIntro)
        }
        if (hasSeenIntro) {
            dispatch(NavigateToGalveMexLanding)
        } else {
            // The first-run intro gets false, unlike the help path, which passes true.
            dispatch(NavigateToGalveMexIntro(false))
        }
    }

    private suspend fun handleUnexpectedOutput() {
        Logger.warning("Unexpected output")
        dispatch(CloseCoordinator)
    }

    private suspend fun finish() {
        // The flag is set before navigating, so a later close from the intro pops back rather than
        // closing.
        updateState { copy(isLandingShown = true) }
        dispatch(NavigateToGalveMexLanding)
    }

    private suspend fun handleStateUpdate() {
        // When the intro was reopened from the landing, getting started just returns to it; on
        // first run the seen flag is persisted first, so later loads open the landing directly.
        if (currentState().isLandingShown) {
            dispatch(PopBackStack)
        } else {
            galveMexRepository
                .updateDatastore { it.copy(hasSeenGalveMexIntro = true) }
            finish()
        }
    }

    /**
     * Landing outputs: back leaves the marketplace, help reopens the intro with a close button,
     * an offer opens its detail screen by kind.
     */
    private suspend fun handleLandingOutput(output: GalveMexLandingOutput?) {
        when (output) {
            GalveMexLandingOutput.BackClicked -> dispatch(CloseCoordinator)
            GalveMexLandingOutput.HelpClicked -> dispatch(NavigateToGalveMexIntro(true))
            GalveMexLandingOutput.HowItWorksClicked -> dispatch(NavigateToGalveMexHowItWorks)
            is GalveMexLandingOutput.OfferClicked -> dispatch(
                NavigateToGalveMexOfferDetail(
                    when (output.offer.galveMexOfferType) {
                        // This when has no else branch, so each offer type must be mapped here for
                        // it to compile.
                        BenefitsOfferType.PERSONAL_LOANS -> GalveMexOfferDetailInput.PersonalLoans(output.offer)
                        BenefitsOfferType.SAVINGS_ACCOUNTS -> GalveMexOfferDetailInput.SavingsAccounts(output.offer)
                    }
                )
            )
            // A null output is treated like an unrecognised one: it is logged and the flow is
            // closed.
            null -> handleUnexpectedOutput()
        }
    }

    private fun dispatch(destination: GalveMexDestination) = sendEffect(destination)
}
