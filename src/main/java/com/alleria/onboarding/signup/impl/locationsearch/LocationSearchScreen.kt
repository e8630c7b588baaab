package com.alleria.onboarding.signup.impl.locationsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.locationsearch.LocationSearchAction
import app.locationsearch.LocationSearchViewState
import app.locationsearch.LocationUi
import com.alleria.onboarding.signup.impl.R

/**
 * The location list of the sign-up's location search: a back button, the searched name, one row a
 * location (name, address, distance when known; the selected one highlighted), and the select
 * button, enabled once a location is selected.
 */
@Composable
internal fun LocationSearchScreen(
    state: LocationSearchViewState,
    onAction: (LocationSearchAction) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = { onAction(LocationSearchAction.BackClicked) }) {
            Text(stringResource(R.string.common_back))
        }
        Text(state.formattedOrgName, style = MaterialTheme.typography.titleLarge)
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            items(state.locations, key = { it.id }) { location ->
                LocationRow(location, location.id == state.selectedLocationId) {
                    onAction(LocationSearchAction.LocationTapped(location.id, fromMap = false))
                }
                HorizontalDivider()
            }
        }
        Button(
            onClick = { onAction(LocationSearchAction.SelectLocationClicked) },
            enabled = state.selectedLocationId != null,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.location_search_select))
        }
    }
}

@Composable
private fun LocationRow(location: LocationUi, selected: Boolean, onClick: () -> Unit) {
    val background = if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface
    Row(Modifier.fillMaxWidth().background(background).clickable(onClick = onClick).padding(vertical = 12.dp)) {
        Column(Modifier.weight(1f)) {
            Text(location.formattedNameString, style = MaterialTheme.typography.titleMedium)
            Text(location.formattedAddressString, style = MaterialTheme.typography.bodyMedium)
        }
        location.distanceString?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
