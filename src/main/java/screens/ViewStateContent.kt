package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.rewards.list.BackClickedAction
import app.rewards.list.HandleSearchValueChange
import app.rewards.list.RewardsItemsContent
import app.rewards.list.RewardsListAction
import app.rewards.list.RewardsListViewState
import com.alleria.rewards.impl.R

/**
 * The rewards offers list: back and the list's title, a search field where the list offers one,
 * then the offers (RewardsItemsContent), with a progress indicator while a page loads.
 */
@Composable
internal fun ViewStateContent(viewState: RewardsListViewState, onAction: (RewardsListAction) -> Unit) {
    val searchValue = remember { mutableStateOf(viewState.searchValue) }
    Column(modifier = Modifier.fillMaxSize()) {
        TextButton(onClick = { onAction(BackClickedAction) }) { Text(stringResource(R.string.rewards_history_back)) }
        Text(stringResource(viewState.viewHeaderRes), modifier = Modifier.padding(horizontal = 16.dp))
        if (viewState.shouldShowSearchBar) {
            OutlinedTextField(
                value = searchValue.value,
                onValueChange = {
                    searchValue.value = it
                    onAction(HandleSearchValueChange(it))
                },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }
        if (viewState.isLoading) CircularProgressIndicator(modifier = Modifier.padding(16.dp))
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            RewardsItemsContent(viewState, onAction, searchValue)
        }
    }
}
