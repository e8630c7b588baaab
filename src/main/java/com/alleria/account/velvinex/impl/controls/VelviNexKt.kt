/*
 * Draws the notification controls screen with Compose. If the state is content, it shows a lazy
 * list of setting rows, each a text column beside a switch, with an optional loading cover on top;
 * any other state shows a retry button. All user input leaves through actionHandler as a
 * VelviNexAction, and nothing is remembered locally, so what the screen shows comes entirely from
 * the state passed in.
 */
package com.alleria.account.velvinex.impl.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Surface
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui5.AppButton
import designsystem.AppSwitch
import app.ui5.BodyText
import app.ui5.TitleText
import com.alleria.account.velvinex.impl.NotificationSetting

/**
 * Rows are keyed by position, since items gets no key lambda.
 */
@Composable
fun ControlsList(content: VelviNexContent, actionHandler: (VelviNexAction) -> Unit) {
    LazyColumn(modifier = Modifier.padding(top = 12.dp)) {
        // Each setting becomes one row, and flipping its switch sends that setting's key with the
        // requested checked value.
        @Suppress("UNCHECKED_CAST")
        items(content.notificationSettings as List<NotificationSetting>) { setting ->
            SettingItem(
                title = stringResource(setting.titleRes),
                subtitle = stringResource(setting.summaryRes),
                onChanged = { actionHandler(SettingChangeAction(setting.key, it)) },
                enabled = setting.enabled,
            )
        }
    }
}

/**
 * One row: weight(1f) gives the text column all the width the switch leaves, so long text wraps
 * instead of pushing the switch aside.
 */
@Composable
fun SettingItem(title: String, subtitle: String, onChanged: (Boolean) -> Unit, enabled: Boolean) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .weight(1.0f)
                // Title and subtitle are read out as a single element.
                .semantics(mergeDescendants = true) {},
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleText(text = title, textAlign = TextAlign.Start)
            BodyText(text = subtitle, modifier = Modifier.padding(top = 4.dp), textAlign = TextAlign.Start)
        }

        // The switch shows the enabled value from the caller and only reports the requested value
        // through onChanged.
        AppSwitch(
            checked = enabled,
            onCheckedChange = { onChanged(it) },
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        )
    }
}

@Composable
fun ControlsScreen(viewState: VelviNexState, actionHandler: (VelviNexAction) -> Unit) {
    Surface {
        // Any VelviNexState other than VelviNexContent falls through to the retry button.
        val content = viewState as? VelviNexContent
        if (content != null) {
            // The Box draws its children in order, so the cover must come after ControlsList to
            // sit above it.
            Box {
                ControlsList(content = content, actionHandler = actionHandler)
                // While a change is being saved a loader covers the list; the cover takes the
                // taps, so the switches cannot be changed until the save ends.
                if (content.showLoadingOverlay) {
                    // matchParentSize gives the cover the Box's size, which the list sets, without
                    // making the Box any larger.
                    Box(Modifier.matchParentSize().pointerInput(Unit) {}, contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        } else {
            // handleVelviNexAction turns this into a retry() call on the view model.
            RetryButton(onClick = { actionHandler(ControlsRetryAction) })
        }
    }
}

@Composable
fun RetryButton(onClick: () -> Unit) {
    // Full width with 16dp side margins.
    AppButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        text = stringResource(2131952941),
        onClick = onClick,
    )
}
