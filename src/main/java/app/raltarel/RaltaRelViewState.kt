/*
 * Immutable snapshot the raltarel screen renders, holding two addresses and resource ids.
 */
package app.raltarel

import app.dialog.state.ViewState
import com.alleria.models.api.profile.Address

data class RaltaRelViewState(
    val isLoading: Boolean,
    val viewHeaderRes: Int,
    val messageRes: Int?,
    val raltaRel: Address,
    val userEnteredAddress: Address,
) : ViewState
