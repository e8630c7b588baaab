/*
 * Runs one debounced city lookup for a search view model. After a 300 ms pause it fetches
 * locations for the input and writes the cities into the view state with loading cleared. A failed
 * fetch or a thrown exception is logged and shows an empty list instead.
 */
package app.loading

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import extensions.logFailure
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import logging.Logger
import results.ExceptionError
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import results.failure

internal class PageLoadCoroutine(
    private val viewModel: CitySearchViewModel,
    private val input: String
) {
    suspend fun run() {
        // Debounce
        delay(300)

        try {
            with(viewModel.autoCompleteRepository) {
                when (val autoSuggestItems = autoCompleteManager.fetchLocations(input)) {
                    is Success -> {
                        val cities = autoSuggestItems.value
                        // On success the list is stored both in the state and, as an immutable
                        // copy, in the view state.
                        viewModel.setState { copy(cities = cities) }
                        viewModel.setViewState {
                            copy(
                                listLoading = false,
                                cities = cities.toImmutableList()
                            )
                        }
                    }

                    is Failure -> {
                        Logger.errorLogger.logFailure(autoSuggestItems.error)

                        // On a failed fetch the state's cities are left as they were, and only the
                        // displayed list is emptied.
                        viewModel.updateViewState {
                            copy(
                                listLoading = false,
                                cities = emptyList<String>().toImmutableList()
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val error = ExceptionError(e, 905, DialogContent.Error(errorCode = 905))
            Logger.errorLogger
                .d(e)
            // Any exception from the fetch or the state updates ends with the same empty list as a
            // failed fetch, after it has been logged.
            viewModel.updateViewState {
                copy(
                    listLoading = false,
                    cities = emptyList<String>().toImmutableList()
                )
            }
            Either.failure(error)
        }
    }
}
