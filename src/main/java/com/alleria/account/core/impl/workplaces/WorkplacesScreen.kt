package com.alleria.account.core.impl.workplaces

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.core.impl.R
import com.alleria.models.api.location.Location

/**
 * The Workplaces screen of the Account tab: the user's workplaces (the current one first and
 * marked), each with a remove button that asks for confirmation ([HandleDeleteWorkplace]), an
 * "add workplace" button ([CloseClickedAction]) and back ([CardEntryEvent]); a loader covers it
 * while a request runs.
 */
@Composable
internal fun WorkplacesScreen(
    state: WorkplacesViewState,
    dispatchAction: (WorkplacesAction) -> Unit,
) {
    var pendingRemoval by remember { mutableStateOf<Location?>(null) }
    val featureName = stringResource(state.ewaFeatureNameRes)
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClick = { dispatchAction(CardEntryEvent) }) {
                Text(stringResource(R.string.workplaces_back))
            }
            Text(stringResource(R.string.account_main_workplaces), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(R.string.workplaces_description, featureName), style = MaterialTheme.typography.bodyLarge)
            LazyColumn(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(state.workplaces) { item ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(item.location.displayName, style = MaterialTheme.typography.titleMedium)
                            if (item.location.address.isNotBlank()) {
                                Text(item.location.address, style = MaterialTheme.typography.bodySmall)
                            }
                            if (item.isSelected) {
                                Text(stringResource(R.string.workplaces_current), style = MaterialTheme.typography.labelSmall)
                            }
                        }
                        TextButton(onClick = { pendingRemoval = item.location }, enabled = !state.isLoading) {
                            Text(stringResource(R.string.workplaces_remove_confirm))
                        }
                    }
                }
            }
            Button(
                onClick = { dispatchAction(CloseClickedAction) },
                enabled = !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.workplaces_add))
            }
        }
        if (state.isLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
    pendingRemoval?.let { location ->
        AlertDialog(
            onDismissRequest = { pendingRemoval = null },
            title = { Text(stringResource(R.string.workplaces_remove_title)) },
            text = { Text(stringResource(R.string.workplaces_remove_message, location.displayName)) },
            confirmButton = {
                TextButton(onClick = {
                    // The dialog closes before the removal is sent.
                    pendingRemoval = null
                    dispatchAction(HandleDeleteWorkplace(location))
                }) { Text(stringResource(R.string.workplaces_remove_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { pendingRemoval = null }) { Text(stringResource(R.string.cancel)) }
            },
        )
    }
}
