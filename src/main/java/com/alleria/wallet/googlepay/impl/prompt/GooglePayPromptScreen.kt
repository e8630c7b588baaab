package com.alleria.wallet.googlepay.impl.prompt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui5.AppButton
import app.ui5.BodyText
import app.ui5.HeadlineText
import com.alleria.wallet.card.impl.R

/**
 * The offer, after a first card order, to add the new card to the phone wallet now
 * ([onAddToDevice]) or later ([onCompleteLater]).
 */
@Composable
fun GooglePayPromptScreen(
    onCompleteLater: () -> Unit,
    onAddToDevice: () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Spacer(Modifier.weight(1f))
        HeadlineText(stringResource(R.string.google_pay_prompt_title))
        Spacer(Modifier.height(12.dp))
        BodyText(stringResource(R.string.google_pay_prompt_body))
        Spacer(Modifier.weight(1f))
        AppButton(
            text = stringResource(R.string.google_pay_prompt_add),
            onClick = onAddToDevice,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        TextButton(onClick = onCompleteLater, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.google_pay_prompt_later))
        }
    }
}
