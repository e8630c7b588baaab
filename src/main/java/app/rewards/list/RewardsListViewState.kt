/*
 * Immutable screen state for the rewards list. Header and empty-state texts are held as resource
 * ids, items are kept in an immutable list, and userLocation may be null.
 */
package app.rewards.list

import kotlinx.collections.immutable.ImmutableList
import app.dialog.state.ViewState
import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.maps.model.LatLng

internal data class RewardsListViewState(
    val viewHeaderRes: Int,
    val emptyStateRes: Int,
    val isLoading: Boolean,
    val userLocation: LatLng?,
    val shouldShowSearchBar: Boolean,
    val searchValue: TextFieldValue,
    val items: ImmutableList<RewardsListItem>,
) : ViewState
