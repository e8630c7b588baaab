package com.alleria.wallet.savings.impl.adjust

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.comparisontable.ToastPresenter
import app.text3.CurrencyFormat
import com.alleria.wallet.savings.impl.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The amount entry of a contribution or cash out: an amount in dollars, at most the input's limit.
 * Continue sends the amount in cents; close leaves the entry.
 */
@AndroidEntryPoint
internal class SavingsInputFragment :
    Hilt_SavingsInputFragment<SavingsInputInput, SavingsInputOutput>(SAVINGS_INPUT_KEY) {

    lateinit var toast: ToastPresenter

    @Composable
    override fun ScreenContent() {
        val args = input
        var amountText by remember { mutableStateOf("") }
        val amountInCents = amountText.toBigDecimalOrNull()?.let { CurrencyFormat.dollarsToCents(it) }
        val isValid = amountInCents != null && amountInCents > 0 && amountInCents <= args.limitAmountInCents
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            TextButton(onClick = ::onSystemBackClick) { Text(stringResource(R.string.savings_input_close)) }
            Text(args.title)
            Text(stringResource(args.fundSourceTextRes))
            Text(stringResource(R.string.savings_input_limit, CurrencyFormat.formatCents(args.limitAmountInCents)))
            OutlinedTextField(
                value = amountText,
                onValueChange = { amountText = it.filter { c -> c.isDigit() || c == '.' } },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier = Modifier.fillMaxWidth(),
            )
            Button(
                onClick = { sendOutput(SavingsInputOutput.ContinueClicked(amountInCents!!.toLong())) },
                enabled = isValid,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(R.string.savings_input_continue)) }
        }
    }

    override fun onSystemBackClick() {
        sendOutput(SavingsInputOutput.CloseClicked)
    }

    companion object {
        const val SAVINGS_INPUT_KEY = "savings_input_key"
    }
}
