/*
 * Immutable screen state for city search: close-button visibility, separate list and selection
 * loading flags, and the suggested city names.
 */
package app.loading

import app.dialog.state.ViewState
import kotlinx.collections.immutable.ImmutableList

data class CitySearchViewState(
    val showClose: Boolean,
    val listLoading: Boolean,
    val isLoading: Boolean,
    val cities: ImmutableList<String>
) : ViewState
