/*
 * Loads one page of rewards for the holder's location and category and publishes list items to the
 * view model's view state. On success the offers go into the stored holder first. On failure an
 * error dialog is also shown for in-store and exclusive categories.
 */
package app.rewards.list

import androidx.compose.ui.text.input.TextFieldValue
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.Failure
import app.models.ErrorInfo
import com.alleria.rewards.impl.searchlist.RewardsListStateHolder

class RewardsListLoader(
    private val viewModel: RewardsListViewModel,
    private val holder: RewardsListStateHolder,
    private val params: TextFieldValue
) {
    suspend fun load() {
        // The load starts at offset 0 and passes params.listState.currentIndex through.
        when (
            val result =
                viewModel.loadRewardsForMode(holder.userLocation, holder.offerCategory, 0, params.listState.currentIndex)
        ) {
            is Success -> {
                val offers = result.value
                viewModel.updateHolder { h ->
                    h.copy(offerList = offers)
                }
                // Re-reads the holder after updateHolder because the constructor's holder still
                // has the old offerList.
                val newHolder = viewModel.fetchHolder()
                viewModel._viewState.emit(
                    viewModel.viewState.value.copy(
                        listItems = RewardsListViewModel.toListItems(newHolder, params.listState.currentIndex)
                    )
                )
            }

            is Failure -> {
                // The cast throws ClassCastException if the error is not an ErrorInfo.
                val error = result.error as ErrorInfo
                // On failure the items come from the unchanged constructor holder, with an empty
                // string in place of the current index.
                viewModel._viewState.emit(
                    viewModel.viewState.value.copy(
                        listItems = RewardsListViewModel.toListItems(holder, "")
                    )
                )

                // Show error dialog for in-store and exclusive offers on error
                if (holder.offerCategory == OfferCategory.INSTORE || holder.offerCategory == OfferCategory.EXCLUSIVE) {
                    val content = error.dialogContent
                    viewModel.showError(ShowErrorDialog(content))
                }
            }
        }
    }
}
