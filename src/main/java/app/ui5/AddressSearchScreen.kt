package app.ui5

import addresssearch.AddressSearchViewState
import addresssearch.ClearSearch
import addresssearch.EnterManually
import addresssearch.FetchSuggestions
import addresssearch.HandleAddressItemClick
import addresssearch.HandleCloseClick
import addresssearch.HandleEnterManuallyClick
import addresssearch.Item
import addresssearch.SearchEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp

/**
 * The address search screen (AddressSearchFragment): a close button, the search field (each
 * change asks for suggestions, the clear button empties the search; focused when
 * [AddressSearchViewState.autofocus]), a progress bar while loading, then one row a suggested
 * address and the row to enter the typed address by hand.
 */
@Composable
fun AddressSearchScreen(state: AddressSearchViewState, handleAction: (SearchEvent) -> Unit) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(state.autofocus) {
        if (state.autofocus) focusRequester.requestFocus()
    }
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = { handleAction(HandleCloseClick) }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
            OutlinedTextField(
                value = state.searchValue,
                onValueChange = { text ->
                    if (text.isEmpty()) handleAction(ClearSearch)
                    else handleAction(FetchSuggestions(text, null, null))
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .focusRequester(focusRequester),
                singleLine = true,
                trailingIcon = if (state.searchValue.isNotEmpty()) {
                    {
                        IconButton(onClick = { handleAction(ClearSearch) }) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                } else null,
            )
            Spacer(modifier = Modifier.height(8.dp))
            if (state.isLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(state.addressItems) { item ->
                    when (item) {
                        is Item -> AddressSuggestionRow(
                            address = item.suggestion.address,
                            onClick = { handleAction(HandleAddressItemClick(item.suggestion)) },
                        )
                        is EnterManually -> EnterManuallyRow(
                            text = item.userInput,
                            onClick = { handleAction(HandleEnterManuallyClick) },
                        )
                        else -> Unit
                    }
                }
            }
        }
    }
}
