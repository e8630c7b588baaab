package com.alleria.account.velvinex.impl.permission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui5.AppButton
import app.ui5.BodyText
import app.ui5.TitleText

/**
 * The notification permission prompt: an optional close button and title, the explanation, and the
 * button that asks for the permission (or opens the settings).
 */
@Composable
fun PermissionPrompt(
    titleResId: Int?,
    textResId: Int,
    onCloseClick: (() -> Unit)?,
    onButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (onCloseClick != null) {
            IconButton(onClick = onCloseClick, modifier = Modifier.align(Alignment.Start)) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        if (titleResId != null) {
            TitleText(text = stringResource(titleResId), textAlign = TextAlign.Center)
        }
        BodyText(text = stringResource(textResId), textAlign = TextAlign.Center)
        AppButton(text = stringResource(R.string.grant_permission), onClick = onButtonClick, modifier = Modifier.fillMaxWidth())
    }
}
