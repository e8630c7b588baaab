/*
 * Keeps the list of a user's workplaces for one screen, removes a workplace on request and reloads
 * the list. State starts from the input's locations and a feature name taken from stored location
 * preferences. toViewState turns that state into list items marked against the stored location id.
 * Each action runs on the given dispatcher. Removal asks the users manager to drop the location,
 * reloads the list, then either makes the first remaining workplace the selected one and leaves,
 * or opens the add flow when none remain; loading flags, toasts and error dialogs go out through
 * the view state and effects.
 */
package com.alleria.account.core.impl.workplaces

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.AuthHandler
import app.events2.EventEmitter
import app.repository.LocationPreferencesStore
import app.logging.logError
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.ProtoUsersHolder
import app.ui5.toFeatureNameRes
import app.userlocations.GetUserLocations
import com.alleria.account.core.impl.R
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.location.Location
import com.alleria.networking.impl.manager.proto.model.RemoveLocationRequest
import com.alleria.onboarding.locations.api.addworkplace.AddWorkplaceCoordinatorOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class WorkplacesViewModel(
    private val protoUsersRepository: ProtoUsersHolder,
    private val getUserLocations: GetUserLocations,
    private val authHandler: AuthHandler,
    internal val eventHandler: EventEmitter,
    private val locationRepository: LocationPreferencesStore,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel<WorkplacesStateHolder, WorkplacesViewState>(
    savedStateHandle
) {

    /**
     * Runs during construction, before any action can be handled.
     */
    init {
        initialize()
    }

    override fun createInitialState(): WorkplacesStateHolder {
        // The cast throws ClassCastException if the screen was opened with any other input type.
        val args = input as WorkplacesInput
        // The feature name resource is kept only in the state holder and copied into each view
        // state.
        val ewaFeatureNameRes = locationRepository.getPreferences().ewaConfig.featureName().toFeatureNameRes(false)
        return WorkplacesStateHolder(
            ewaFeatureNameRes = ewaFeatureNameRes,
            workplaces = args.locations
        )
    }

    override fun toViewState(state: WorkplacesStateHolder) =
        with(state) {
            WorkplacesViewState(
                ewaFeatureNameRes = ewaFeatureNameRes,
                workplaces = workplaces.toListItems(locationRepository.getLocationId()),
                isLoading = false
            )
        }

    fun handleAction(action: WorkplacesAction) {
        // Each action gets its own coroutine in viewModelScope and actions are not queued, so two
        // removals can run at the same time.
        viewModelScope.launch(dispatcher) {
            handleActionCoroutine(action)
        }
    }

    /**
     * Copies the last emitted view state, so only the loading flag changes and every other field
     * keeps its value.
     */
    private suspend fun setLoading(isLoading: Boolean) {
        _viewState.emit(
            _viewState.value.copy(
                isLoading = isLoading
            )
        )
    }

    internal suspend fun removeLocation(location: Location) {
        setLoading(true)

        // Read before the request, so the check below compares against the location that was
        // selected when removal started.
        val currentEmployerId = locationRepository.getPreferences().locationId
        try {
            val userId = authHandler.userId
            val response = protoUsersRepository.protoUsersManager.run {
                removeLocation(
                    RemoveLocationRequest(
                        userId = userId,
                        locationId = location.id
                    )
                )
            }
            when (response) {
                is Success -> {
                    // The list is reloaded, and the removed location is then dropped from the
                    // result in case the reload still returns it. If the reload fails, the
                    // holder's earlier list is used: holder [A, B, C], removing B succeeds, reload
                    // fails, list becomes [A, C].
                    val workplaces = refreshLocations().workplaces.toMutableList()
                    workplaces.remove(location)
                    updateState { copy(workplaces = workplaces) }

                    if (location.id == currentEmployerId) {
                        // When the selected workplace is removed and nothing is left, the add flow
                        // opens with both flags true and the screen stays open.
                        if (workplaces.isEmpty()) {
                            setLoading(false)
                            emitEffect(AddWorkplace(true, true))
                        } else {
                            // Awaited before the BackClicked output below: the output closes the
                            // screen and clears this view model, which would cancel the event and
                            // the location switch; coroutineScope runs both in parallel.
                            coroutineScope {
                                launch { changeLocation(workplaces) }
                                // The first remaining workplace becomes the selected one: after
                                // the selected A is removed from [A, B, C], the preferences get
                                // B's id and name.
                                launch { workplaces.first().let { first -> locationRepository.updatePreferences { it.copy(locationId = first.id, locationName = first.name) } } }
                            }
                            emitEffect(SendOutput(WorkplacesOutput.BackClicked))
                        }
                    } else {
                        // Removing a workplace that is not selected keeps the screen open and
                        // re-renders it with the selection unchanged.
                        if (workplaces.isNotEmpty())
                            _viewState.emit(
                                _viewState.value.copy(
                                    workplaces = workplaces.toListItems(currentEmployerId),
                                    isLoading = false
                                )
                            )
                        else
                            emitEffect(AddWorkplace(true, true))
                    }
                    // Sent on every successful path, after the navigation effects, and names the
                    // removed location.
                    emitEffect(ShowSuccessToast(2131953170, location.name))
                }
                is Failure -> {
                    // Failed results are logged at error level, while thrown exceptions below are
                    // logged only at debug level.
                    Timber.logError(response.error)
                    setLoading(false)
                    emitEffect(ShowErrorDialog(response.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Exceptions from the request and from the reload both end here with the same 905
            // code, and loading is cleared so the screen does not stay busy.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Timber.d(e)
            setLoading(false)
            emitEffect(ShowErrorDialog(error.dialogContent))
        }
    }

    /**
     * Loads the user's workplaces again and keeps them in the state holder (a failed load keeps
     * the list it had); returns the state holder.
     */
    private suspend fun refreshLocations(): WorkplacesStateHolder {
        val response = getUserLocations.loadLocations(authHandler.userId, false, false)
        if (response is Success) updateState { copy(workplaces = response.value) }
        return currentState()
    }

    /**
     * On success the list is stored in the holder and sent as list items in one view state update
     * that also clears loading.
     */
    internal suspend fun loadWorkplaces() {
        setLoading(true)
        try {
            val userId = authHandler.userId
            val response = getUserLocations.loadLocations(userId, false, false)
            when (response) {
                is Success -> {
                    val locations = response.value
                    updateState { copy(workplaces = locations) }
                    _viewState.emit(
                        _viewState.value.copy(
                            workplaces = locations.toListItems(locationRepository.getLocationId()),
                            isLoading = false
                        )
                    )
                }
                is Failure -> {
                    Timber.logError(response.error)
                    setLoading(false)
                    emitEffect(ShowErrorDialog(response.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Timber.d(e)
            setLoading(false)
            emitEffect(ShowErrorDialog(error.dialogContent))
        }
    }

    internal suspend fun onAddWorkplaceResult(result: AddWorkplaceCoordinatorOutput?) {
        // A null result or any other output is ignored. RetryAction goes through handleAction, so
        // it runs in a new coroutine and this method does not wait for it.
        if (result is AddWorkplaceCoordinatorOutput.Success) {
            emitEffect(ShowSuccessToast(R.string.add_workplace_successful, result.locationName))
            handleAction(RetryAction)
        }
    }
}
