package com.alleria.wallet.withdraw.impl.instanttransfer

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.appbar.AppBarWithTitle
import app.ui.events.CancelEvent
import app.ui.events.InstantTransferUpsellEvent
import app.ui.events.InstantTransferUpsellViewState
import app.ui.events.PrimaryTapEvent
import app.ui.events.SecondaryTapEvent
import app.ui5.AppButton
import app.ui5.BodyText
import app.ui5.HeadlineText
import com.alleria.wallet.withdraw.impl.movespeed.R

/**
 * The offer, while a newly linked bank account is being verified, to move the money now by
 * instant transfer (primary) or to wait for the verification (secondary).
 */
@Composable
internal fun InstantTransferUpsellScreen(
    state: InstantTransferUpsellViewState,
    onUiAction: (InstantTransferUpsellEvent) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        AppBarWithTitle(modifier = Modifier.padding(horizontal = 16.dp), onClose = { onUiAction(CancelEvent) })
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
            Spacer(Modifier.height(16.dp))
            HeadlineText(stringResource(R.string.move_speed_try_instant))
            Spacer(Modifier.height(8.dp))
            BodyText(state.message.asString(LocalContext.current))
            Spacer(Modifier.height(32.dp))
            AppButton(
                text = stringResource(R.string.move_speed_try_instant),
                onClick = { onUiAction(PrimaryTapEvent) },
                modifier = Modifier.fillMaxWidth(),
            )
            TextButton(onClick = { onUiAction(SecondaryTapEvent) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.instant_transfer_upsell_wait))
            }
        }
    }
}
