/*
 * Draws the statements list screen from the current StatementsListEffect and passes taps to
 * onAction as StatementsListEvent values. A Column below the status bar holds a top app bar and a
 * centred Box. While the state is StatementsListLoading the box shows a spinner, and once Content
 * arrives the whole state goes to StatementsUi.
 */
package com.alleria.account.statements.impl.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.appbar.TopAppBar
import app.statements.ui.ShowLoadingIndicator
import app.ui5.BodyText as BaseBodyBasicText
import androidx.compose.foundation.layout.statusBarsPadding
import app.statements.ui.StatementsUi
import app.ui5.AppButton

/**
 * Content of the statements list screen: a top bar carrying the create action,
 * followed by either the statements or a loading indicator.
 */
@Composable
internal fun StatementsListContentLambda(state: StatementsListEffect, onAction: (StatementsListEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().statusBarsPadding()
    ) {
        TopAppBar(
            content = {
                if (state is Content) {
                    // The bar title appears only once Content exists. It uses the pastHeaderTitle
                    // resource, which defaults to the statement header title string.
                    BaseBodyBasicText(
                        text = stringResource(id = state.pastHeaderTitle),
                        modifier = Modifier.padding(16.dp)
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onBack = { onAction(HandleBackClick) },
            actions = {
                // The create action is hidden on the single-year screen
                if (state is StatementsListLoading || (state is Content && !state.isSingleYear)) {
                    // The button also shows during loading, so on the multi-year screen it is
                    // already there when Content arrives.
                    AppButton(stringResource(id = R.string.statements_create), { onAction(HandleCreateClick) })
                }
            }
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // A state that is neither loading nor Content leaves the box empty.
            when (state) {
                is StatementsListLoading -> ShowLoadingIndicator()
                is Content -> {
                    StatementsUi(state, onAction)
                }
            }
        }
    }
}
