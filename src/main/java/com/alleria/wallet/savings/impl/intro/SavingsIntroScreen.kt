package com.alleria.wallet.savings.impl.intro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.wallet.savings.impl.R

/** The savings introduction: what savings goals are, with get started and close. */
@Composable
internal fun SavingsIntroScreen(output: (SavingsIntroOutput) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = { output(CloseClicked) }) { Text(stringResource(R.string.savings_input_close)) }
        Text(stringResource(R.string.savings_intro_title))
        Text(stringResource(R.string.savings_intro_body))
        Button(onClick = { output(GetStartedClicked) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.savings_intro_get_started))
        }
    }
}
