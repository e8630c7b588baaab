package com.alleria.onboarding.signup.impl.orgsearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.onboarding.BlockerPayload
import app.onboarding.CardEntryEvent
import app.onboarding.HandleOrgRowClick
import app.onboarding.HandleSearchValueChange
import app.onboarding.OpenValnoDexAction
import app.onboarding.OrganizationSearchAction
import app.onboarding.OrganizationSearchViewState
import com.alleria.onboarding.signup.impl.R

/**
 * The employer search of the sign-up: back (or close), a search field, one row an organization,
 * "load more" while more pages exist, and skip where the flow allows it.
 */
@Composable
internal fun OrganizationSearchScreen(
    viewState: OrganizationSearchViewState,
    actionHandler: (OrganizationSearchAction) -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            if (viewState.showBack || viewState.showClose) {
                TextButton(onClick = { actionHandler(BlockerPayload) }) { Text(stringResource(R.string.common_back)) }
            }
            if (viewState.showSkip) {
                TextButton(onClick = { actionHandler(OpenValnoDexAction) }) { Text(stringResource(R.string.organization_search_skip)) }
            }
        }
        Text(stringResource(R.string.organization_search_title), style = MaterialTheme.typography.titleLarge)
        OutlinedTextField(
            value = viewState.searchQuery,
            onValueChange = { actionHandler(HandleSearchValueChange(it)) },
            label = { Text(stringResource(R.string.organization_search_hint)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            items(viewState.organizations, key = { it.id }) { organization ->
                Text(
                    organization.name,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.fillMaxWidth().clickable { actionHandler(HandleOrgRowClick(organization)) }.padding(vertical = 12.dp),
                )
                HorizontalDivider()
            }
            if (viewState.isLoading) {
                item { CircularProgressIndicator(Modifier.padding(16.dp)) }
            } else if (viewState.canLoadMoreOrganizations) {
                item {
                    TextButton(onClick = { actionHandler(CardEntryEvent) }) { Text(stringResource(R.string.organization_search_more)) }
                }
            }
        }
    }
}
