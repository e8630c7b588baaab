package com.alleria.galvemex.impl.landing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.mvi.BaseViewModel
import app.repository.GalveMexRepository
import app.repository.OrganizationsRepository
import com.alleria.models.api.galvemex.GalveMexOffer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the marketplace landing shows: the offers of the user's organization, or an error. */
data class GalveMexLandingViewState(
    val offers: List<GalveMexOffer> = emptyList(),
    val isError: Boolean = false,
    val isLoading: Boolean = true,
) : ViewState

/** What the user does on the landing screen. */
sealed interface GalveMexLandingAction {
    object BackClicked : GalveMexLandingAction
    object HelpClicked : GalveMexLandingAction
    object HowItWorksClicked : GalveMexLandingAction
    object RetryClicked : GalveMexLandingAction
    data class OfferClicked(val offer: GalveMexOffer) : GalveMexLandingAction
}

/** One-off effects of the landing screen. */
sealed interface GalveMexLandingEffect : ViewStateMarker

/** An output the landing screen sends to its coordinator. */
data class OutputEffect(val output: GalveMexLandingOutput) : GalveMexLandingEffect

/**
 * Loads the organization's marketplace offers (InstanceFactory 22 builds it from the dispatcher,
 * the marketplace repository and the organizations repository) and turns clicks into outputs.
 */
class GalveMexLandingViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val galveMexRepository: GalveMexRepository,
    private val organizationRepository: OrganizationsRepository,
    savedStateHandle: SavedStateHandle = SavedStateHandle(),
) : BaseViewModel<GalveMexLandingStateHolder, GalveMexLandingViewState>(savedStateHandle) {

    private var loaded = false

    val state: StateFlow<GalveMexLandingViewState> get() = viewState

    init {
        initialize()
    }

    override fun createInitialState() = GalveMexLandingStateHolder()

    override fun toViewState(state: GalveMexLandingStateHolder) = GalveMexLandingViewState(
        offers = state.offers.filterIsInstance<GalveMexOffer>(),
        isError = state.isError,
        isLoading = !loaded && !state.isError,
    )

    override fun load(isFirstLoad: Boolean) {
        if (isFirstLoad || currentState().offers.isEmpty()) fetchOffers()
    }

    fun handleAction(action: GalveMexLandingAction) {
        when (action) {
            GalveMexLandingAction.BackClicked -> sendEffect(OutputEffect(GalveMexLandingOutput.BackClicked))
            GalveMexLandingAction.HelpClicked -> sendEffect(OutputEffect(GalveMexLandingOutput.HelpClicked))
            GalveMexLandingAction.HowItWorksClicked -> sendEffect(OutputEffect(GalveMexLandingOutput.HowItWorksClicked))
            GalveMexLandingAction.RetryClicked -> fetchOffers()
            is GalveMexLandingAction.OfferClicked -> sendEffect(OutputEffect(GalveMexLandingOutput.OfferClicked(action.offer)))
        }
    }

    private fun fetchOffers() {
        viewModelScope.launch(dispatcher) {
            val orgId = organizationRepository.organizationLocalStorage.load().orgId
            when (val result = galveMexRepository.galveMexManager.fetchOffers(orgId)) {
                is Success -> {
                    loaded = true
                    updateState { GalveMexLandingStateHolder(result.value, false) }
                }
                is Failure -> {
                    loaded = true
                    updateState { copy(isError = true) }
                }
            }
        }
    }
}
