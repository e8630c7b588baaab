package com.alleria.account.core.impl.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.core.impl.R

/**
 * The Account tab's landing screen: the profile header, the user's workplaces (tap to switch),
 * one row per account screen and the app version. Taps go to [onEvent].
 */
@Composable
fun AccountMainComponent(state: AccountMainViewState, onEvent: (MainViewEvent) -> Unit) {
    LazyColumn(Modifier.fillMaxSize()) {
        items(state.elements) { element ->
            when (element) {
                is AccountMainPresentationElement.Header -> Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onEvent(ProfileClicked) }
                        .padding(16.dp)
                ) {
                    Text(element.name, style = MaterialTheme.typography.headlineSmall)
                    if (element.email.isNotEmpty()) Text(element.email, style = MaterialTheme.typography.bodyMedium)
                    if (state.orgName.isNotEmpty()) Text(state.orgName, style = MaterialTheme.typography.bodySmall)
                }
                is AccountMainPresentationElement.Workplace -> Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onEvent(HandleLocationClick(element.location.id)) }
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = element.isSelected, onClick = { onEvent(HandleLocationClick(element.location.id)) })
                    Text(element.location.name)
                }
                is AccountMainPresentationElement.Row -> Column {
                    HorizontalDivider()
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable { onEvent(element.event) }
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Text(stringResource(element.titleRes), style = MaterialTheme.typography.bodyLarge)
                        if (element.showBadge) Text("\u2022", color = MaterialTheme.colorScheme.error)
                    }
                }
            }
        }
        item {
            Text(
                stringResource(R.string.account_main_version, state.versionName),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.padding(16.dp),
            )
        }
    }
}
