package com.alleria.wallet.googlepay.impl.success

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui5.AppButton
import com.alleria.wallet.card.impl.R

/** The success screen after a card was added to the phone wallet: its body, then Continue. */
@Composable
fun GooglePaySuccessScreen(onContinue: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(horizontal = 24.dp)) {
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            GooglePaySuccessColumnContent()
        }
        AppButton(
            text = stringResource(R.string.instant_card_continue),
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
        )
    }
}
