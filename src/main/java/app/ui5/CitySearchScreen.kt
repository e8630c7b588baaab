package app.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.loading.CitySearchViewState
import app.loading.HandleBackClick
import app.loading.HandleCityRowClick
import app.loading.HandleCloseClick
import app.loading.HandleSearchValueChange
import app.loading.ProfileMarker
import app.ui.appbar.AppBarWithTitle
import design.SearchBar

/**
 * The sign-up city search: a top bar (back, and close when [CitySearchViewState.showClose]), a
 * search field whose text goes out as [HandleSearchValueChange], and the matching cities, each row
 * sending [HandleCityRowClick]. A progress indicator stands over the list while it loads and over
 * the whole screen while a picked city's locations load.
 */
@Composable
fun CitySearchScreen(
    state: CitySearchViewState,
    handleAction: (ProfileMarker) -> Unit,
) {
    val query = remember { mutableStateOf(TextFieldValue("")) }
    Box(Modifier.fillMaxSize().statusBarsPadding()) {
        Column(Modifier.fillMaxSize()) {
            AppBarWithTitle(
                onBack = { handleAction(HandleBackClick) },
                onClose = if (state.showClose) ({ handleAction(HandleCloseClick) }) else null,
            )
            SearchBar(
                value = query.value,
                onValueChange = {
                    // Only a change of the text itself runs a search; moving the cursor does not.
                    val changed = it.text != query.value.text
                    query.value = it
                    if (changed) handleAction(HandleSearchValueChange(it.text))
                },
            )
            Spacer(Modifier.height(8.dp))
            Box(Modifier.fillMaxWidth().weight(1f)) {
                LazyColumn(Modifier.fillMaxSize()) {
                    items(state.cities) { city ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 54.dp)
                                .appClickable(onClick = { handleAction(HandleCityRowClick(city)) })
                                .padding(horizontal = 16.dp),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            BodyText(city)
                        }
                        HorizontalDivider(Modifier.padding(start = 16.dp))
                    }
                }
                if (state.listLoading) {
                    CircularProgressIndicator(Modifier.align(Alignment.TopCenter).padding(top = 24.dp))
                }
            }
        }
        if (state.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
