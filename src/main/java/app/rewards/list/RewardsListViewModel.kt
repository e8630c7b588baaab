/*
 * Drives a paged rewards list for one offer category: in-store, online or exclusive. Paging data
 * lives in a RewardsListStateHolder read with loadState and changed with updateState, while the
 * rendered RewardsListViewState is pushed separately through _viewState, so each load writes the
 * holder first and then rebuilds rows from a fresh read. loadRewards appends the next page,
 * debounceSearch replaces the list after a 300 ms pause, and onLocationAvailable reloads when
 * location availability changes. loadRewardsForMode picks one of three repository calls per
 * category, and each of those wrappers logs failures and turns thrown exceptions into a failed
 * Either.
 */
package app.rewards.list

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success
import app.mvi.BaseViewModel
import app.repository.RewardsRepository
import app.rewards.model.Offer
import app.rewards.model.ProgramType
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.rewards.InStoreOffer
import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.rewards.impl.searchlist.RewardsListInput
import com.alleria.rewards.impl.searchlist.RewardsListStateHolder
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every job launched here runs on the injected appScope dispatcher inside viewModelScope, so all
 * of this work stops when the view model is cleared.
 */
internal class RewardsListViewModel(
    private val repository: RewardsRepository,
    override val savedStateHandle: SavedStateHandle,
    private val appScope: CoroutineDispatcher,
) : BaseViewModel<RewardsListStateHolder, RewardsListViewState>(savedStateHandle) {

    /**
     * Holds the latest search request started by debounceSearch; cancelling it stops a pending or
     * running search before a newer keystroke or a location change takes over.
     */
    private var loadJob: Job? = null

    init {
        initialize()
    }

    /** The state the screen renders. */
    val state: kotlinx.coroutines.flow.StateFlow<RewardsListViewState> get() = viewState

    /** What the screen's rows, search field and buttons send. */
    fun handleAction(action: RewardsListAction) {
        viewModelScope.launch(appScope) { runAction(action) }
    }

    /**
     * Loads the page at the holder's pageKey with the current search text and appends it. Example:
     * with pageSize 20 and pageKey 2, a reply of 12 offers moves pageKey to 3 and sets
     * endOfRewardsReached, so later calls return at once.
     */
    internal suspend fun loadRewards() {
        val state = loadState()
        val hasLocation = state.userLocation != null

        // Nothing to load: in-store offers need a location, or paging is already finished
        if (
            state.offerCategory == OfferCategory.INSTORE &&
            !hasLocation ||
            state.endOfRewardsReached ||
            state.offerCategory == OfferCategory.INSTORE &&
            ProgramType.isSupported(state.rewardPrograms)
        ) {
            return
        }

        // Only the rendered state shows the spinner; the holder is not touched until the reply
        // arrives.
        _viewState.emit(viewState.value.copy(isLoading = true))
        val result =
            loadRewardsForMode(
                state.userLocation,
                state.offerCategory,
                state.pageKey,
                searchTerm = viewState.value.searchValue.text,
            )

        // On failure the spinner clears but pageKey is left as is, so a later call asks for the
        // same page again; only in-store and exclusive categories raise an error dialog.
        if (result is Failure) {
            val error = result.error
            _viewState.emit(viewState.value.copy(isLoading = false))

            if (
                state.offerCategory == OfferCategory.INSTORE ||
                state.offerCategory == OfferCategory.EXCLUSIVE
            ) {
                sendEffect(ShowErrorDialog(error.dialogContent))
            }
            Either.failure(Unit)
        } else {
            val rewards = (result as Success<List<Offer>>).value
            // The new page is appended to the existing list before the distance pass, so sorting
            // covers every page loaded so far, not just this one.
            updateState {
                copy(
                    pageKey = pageKey + 1,
                    offerList = filterByDistance(offerList + rewards, this),
                    endOfRewardsReached = rewards.size < pageSize,
                )
            }
            // Re-read after updateState, because the snapshot taken at the start still holds the
            // old list; rows are built with an empty query, so this path never shows the
            // no-results row.
            val updatedState = loadState()
            _viewState.emit(
                viewState.value.copy(
                    isLoading = false,
                    items = updatedState.toListItems(""),
                ),
            )
            Either.success(Unit)
        }
    }

    /**
     * Shows the typed text at once on every keystroke and restarts paging from page 0 with the new
     * term; in-store mode without a location only records the text and starts no request.
     */
    internal suspend fun debounceSearch(newSearchValue: TextFieldValue) {
        val state = loadState()
        _viewState.emit(viewState.value.copy(searchValue = newSearchValue))
        if (state.offerCategory == OfferCategory.INSTORE && state.userLocation == null) return
        // The previously launched request job is cancelled; the 300 ms delay runs inside the
        // launched job, so a newer keystroke cancels it before the request starts.
        loadJob?.cancel()
        // The list is cleared and the spinner shown for the whole time the delayed request is
        // pending.
        _viewState.emit(
            viewState.value.copy(
                isLoading = true,
                items = persistentListOf(),
            ),
        )
        loadJob =
            viewModelScope.launch(appScope) {
                delay(300)
                val result =
                    loadRewardsForMode(
                        state.userLocation,
                        state.offerCategory,
                        pageKey = 0,
                        searchTerm = newSearchValue.text,
                    )
                if (result is Success) {
                    // A search reply replaces the list instead of appending, and pageKey becomes 1
                    // so the next loadRewards asks for the second page; endOfRewardsReached is
                    // left unchanged.
                    updateState {
                        copy(pageKey = 1, offerList = filterByDistance(result.value, this))
                    }
                }
                // Runs after success and failure alike; after a failure rows are rebuilt from
                // whatever list the holder still has, and an empty list with a non-blank term
                // shows the no-results row.
                val updatedState = loadState()
                _viewState.emit(
                    viewState.value.copy(
                        isLoading = false,
                        items = updatedState.toListItems(newSearchValue.text),
                    ),
                )
            }
    }

    // Sorts in-store offers by distance to the user; falls back to the given list
    internal fun filterByDistance(
        rewards: List<Offer>,
        state: RewardsListStateHolder,
    ): List<Offer> {
        // Sorting happens only with supported programs and a known location, and it also drops
        // every offer that is not an InStoreOffer. Example: in-store offers at 900, 200 and 500 m
        // come back ordered 200, 500, 900. If no InStoreOffer is present, the unsorted input is
        // returned.
        if (ProgramType.isSupported(state.rewardPrograms)) {
            state.userLocation?.let { location ->
                val sortedOffers =
                    rewards
                        .filterIsInstance<InStoreOffer>()
                        .sortedWith(compareBy { offer -> offer.distanceTo(location) })
                if (sortedOffers.isNotEmpty()) {
                    return sortedOffers
                }
            }
        }
        return rewards
    }

    /**
     * Gives one NoResultsItem when the list is empty and a search term is set, otherwise one
     * OfferItem per offer in list order; an empty list with a blank term gives no rows.
     */
    private fun RewardsListStateHolder.toListItems(searchQuery: String): ImmutableList<RewardsListItem> {
        val items = ArrayList<RewardsListItem>()
        if (offerList.isEmpty() && searchQuery.isNotBlank()) {
            items += NoResultsItem
        } else {
            for (offer in offerList) items += OfferItem(offer)
        }
        return items.toImmutableList()
    }

    /**
     * Seeds the holder from the list already held by RewardsCoordinatorFragment, so the first page
     * can be shown without a request.
     */
    override fun createInitialState(): RewardsListStateHolder {
        val listInput = input as RewardsListInput
        val listOfRewards = RewardsCoordinatorFragment.initialRewardsList
        // Example: ONLINE with 20 preloaded offers gives pageKey 1 and pageSize 20, and 20 < 20 is
        // false so paging continues; with 7 offers endOfRewardsReached is true; with none, pageKey
        // is 0 and paging starts from the first page.
        val pageKey = if (listOfRewards.isNotEmpty()) 1 else 0
        val mode = listInput.offerCategory
        val pageSize = if (mode == OfferCategory.ONLINE) 20 else 50
        val endOfRewardsReached = listOfRewards.size < pageSize && listOfRewards.isNotEmpty()
        return RewardsListStateHolder(
            rewardPrograms = repository.rewards,
            offerCategory = mode,
            pageKey = pageKey,
            pageSize = pageSize,
            endOfRewardsReached = endOfRewardsReached,
            userLocation = listInput.userLocation,
            offerList = listOfRewards,
        )
    }

    /**
     * Builds the first rendered state from the holder; the search field starts empty, and only the
     * in-store category shows the search bar.
     */
    override fun toViewState(data: RewardsListStateHolder): RewardsListViewState {
        val (toolbarTitle, emptyStateText, showSearchBar) =
            when (data.offerCategory) {
                OfferCategory.INSTORE ->
                    Triple(
                        first = 2131952892,
                        second = 2131952891,
                        third = true,
                    )

                OfferCategory.ONLINE ->
                    Triple(
                        first = 2131952953,
                        second = 2131952952,
                        third = false,
                    )

                OfferCategory.EXCLUSIVE ->
                    Triple(
                        first = 2131952422,
                        second = 2131952421,
                        third = false,
                    )
            }

        return RewardsListViewState(
            searchValue = TextFieldValue(),
            isLoading = false,
            items = data.toListItems(""),
            userLocation = data.userLocation,
            viewHeaderRes = toolbarTitle,
            emptyStateRes = emptyStateText,
            shouldShowSearchBar = showSearchBar,
        )
    }

    /**
     * Waits until any pending search has finished cancelling, drops the stored location when it is
     * unavailable, and loads once with the current paging. It then clears the list and paging and
     * loads again from page 0, so the final list is built under the new location state.
     */
    fun onLocationAvailable(available: Boolean) {
        viewModelScope.launch(appScope) {
            loadJob?.cancelAndJoin()
            updateState { copy(userLocation = if (available) userLocation else null) }
            loadRewards()
            updateState {
                copy(
                    offerList = emptyList(),
                    pageKey = 0,
                    endOfRewardsReached = false,
                )
            }
            loadRewards()
        }
    }

    /**
     * Serves the EXCLUSIVE category and passes no page or search arguments to the repository.
     */
    private suspend fun loadInStoreOffers(): Either<List<Offer>, ErrorInfo> {
        try {
            return when (val result = repository.fetchInStoreOffers()) {
                is Failure -> {
                    Logger.ErrorLogger.logError(result.error)
                    result
                }
                is Success -> result
            }
        } catch (e: Exception) {
            // Thrown exceptions are logged and wrapped in an UnknownError with response code 905
            // and a matching error dialog, so callers get a failed Either instead of the
            // exception.
            val unknownError = UnknownError(e, responseCode = 905, dialogContent = DialogContent.Error(responseCode = 905))
            Logger.ErrorLogger.d(e)
            return Either.failure(unknownError)
        }
    }

    /**
     * Serves the INSTORE category. Without a location it returns the same 905 UnknownError and
     * makes no repository call.
     */
    private suspend fun loadOnlineRewards(
        searchTerm: String,
        pageKey: Int,
        location: LatLng?,
    ): Either<List<Offer>, ErrorInfo> {
        if (location == null) {
            val e = Exception()
            return Either.failure(UnknownError(e, responseCode = 905, dialogContent = DialogContent.Error(responseCode = 905)))
        }
        val state = loadState()
        // With supported programs every request asks for page 0, whatever pageKey the caller
        // passes; otherwise the caller's pageKey is used.
        val pageNumber =
            if (ProgramType.isSupported(state.rewardPrograms)) {
                0
            } else {
                pageKey
            }
        try {
            return when (
                val result = repository.fetchOnlineRewards(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    radius = 40,
                    pageNumber = pageNumber,
                    pageSize = 50,
                    searchTerm = searchTerm,
                )
            ) {
                is Failure -> {
                    Logger.ErrorLogger.logError(result.error)
                    result
                }
                is Success -> result
            }
        } catch (e: Exception) {
            val unknownError = UnknownError(e, responseCode = 905, dialogContent = DialogContent.Error(responseCode = 905))
            Logger.ErrorLogger.d(e)
            return Either.failure(unknownError)
        }
    }

    /**
     * Serves the ONLINE category; it asks for 20 per page, the same pageSize the holder uses for
     * ONLINE when judging the end of paging.
     */
    private suspend fun loadInStoreRewards(pageKey: Int): Either<List<Offer>, ErrorInfo> {
        try {
            return when (val result = repository.fetchInStoreRewards(
                pageNumber = pageKey,
                pageSize = 20,
            )) {
                is Failure -> {
                    Logger.ErrorLogger.logError(result.error)
                    result
                }
                is Success -> result
            }
        } catch (e: Exception) {
            val unknownError = UnknownError(e, responseCode = 905, dialogContent = DialogContent.Error(responseCode = 905))
            Logger.ErrorLogger.d(e)
            return Either.failure(unknownError)
        }
    }

    /**
     * INSTORE goes to the location-based fetch that takes the search term, ONLINE to the paged
     * fetch that ignores it, and EXCLUSIVE to the fetch with no paging.
     */
    internal suspend fun loadRewardsForMode(
        location: LatLng?,
        mode: OfferCategory,
        pageKey: Int,
        searchTerm: String,
    ): Either<List<Offer>, ErrorInfo> =
        when (mode) {
            OfferCategory.INSTORE -> {
                loadOnlineRewards(
                    searchTerm = searchTerm,
                    pageKey = pageKey,
                    location = location,
                )
            }

            OfferCategory.ONLINE -> {
                loadInStoreRewards(pageKey = pageKey)
            }

            OfferCategory.EXCLUSIVE -> {
                loadInStoreOffers()
            }
        }
}

/** Straight-line distance in meters from this offer's store to [location]. */
private fun InStoreOffer.distanceTo(location: LatLng): Float {
    // distanceBetween fills only as many slots as the array has, so a one-slot array receives just
    // the distance and skips the bearings.
    val results = FloatArray(1)
    android.location.Location.distanceBetween(latitude, longitude, location.latitude, location.longitude, results)
    return results[0]
}
