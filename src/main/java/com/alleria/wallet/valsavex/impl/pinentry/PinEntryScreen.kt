package com.alleria.wallet.valsavex.impl.pinentry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.alleria.wallet.valsavex.impl.R
import com.joinforage.forage.android.ForagePINEditText

/**
 * PIN entry sheet: the Forage PIN field, submit and close. The field is handed to the view model
 * once it is created, because the balance check and the transfer read the PIN through it.
 */
@Composable
fun PinEntryScreen(
    state: ValsaVexPinEntryBottomSheetViewState,
    onPinFieldCreated: (ForagePINEditText) -> Unit,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(state.titleRes))
        Text(stringResource(state.messageRes))
        AndroidView(
            factory = { context -> ForagePINEditText(context).also(onPinFieldCreated) },
            modifier = Modifier.fillMaxWidth(),
        )
        if (state.isLoading) {
            CircularProgressIndicator()
        }
        Button(onClick = onSubmit, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.ebt_cash_continue))
        }
        TextButton(onClick = onClose, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.ebt_cash_close))
        }
    }
}
