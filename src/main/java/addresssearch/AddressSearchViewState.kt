/*
 * Address search screen state; the one-argument constructor builds an empty, idle state keeping
 * autofocus.
 */
package addresssearch

import app.dialog.state.ViewState

data class AddressSearchViewState(
    val isLoading: Boolean,
    val searchValue: String,
    val addressItems: List<Any>,
    val autofocus: Boolean,
) : ViewState {
    constructor(autofocus: Boolean) : this(false, "", emptyList(), autofocus)
}
