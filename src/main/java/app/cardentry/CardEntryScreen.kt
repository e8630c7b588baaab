package app.cardentry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.appbar.AppBarWithTitle
import app.ui5.AppButton
import app.ui5.BodyText
import com.alleria.wallet.card.impl.R
import com.alleria.wallet.card.impl.welravo.PaymentCardFormEntry

/**
 * The debit card form: card number, expiry, security code and billing address. Continue sends
 * every field (key, whether it is filled, value); the card number is cleared when asked.
 */
@Composable
internal fun CardEntryScreen(cardEntryViewState: CardEntryViewState, onAction: (CardEntryAction) -> Unit) {
    val state = cardEntryViewState
    var cardNumber by rememberSaveable { mutableStateOf(state.cardNumber) }
    var expirationDate by rememberSaveable { mutableStateOf(state.expirationDate) }
    var securityCode by rememberSaveable { mutableStateOf(state.securityCode) }
    var address by rememberSaveable { mutableStateOf(state.address) }
    var city by rememberSaveable { mutableStateOf(state.city) }
    var stateCode by rememberSaveable { mutableStateOf(state.state) }
    var zipCode by rememberSaveable { mutableStateOf(state.zipCode) }
    LaunchedEffect(state.clearText, state.cardNumber) { if (state.clearText) cardNumber = "" }

    Column(Modifier.fillMaxWidth()) {
        AppBarWithTitle(title = stringResource(state.toolbarTitleResId), onClose = { onAction(CardEntryAction.CloseClicked) })
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            state.descResId?.let { BodyText(stringResource(it)) }
            state.secondaryDescResId?.let { BodyText(stringResource(it)) }
            Field(R.string.card_entry_card_number, cardNumber, KeyboardType.Number) { cardNumber = it.filter(Char::isDigit).take(19) }
            Field(R.string.card_entry_exp_date, expirationDate, KeyboardType.Number) { expirationDate = it.filter(Char::isDigit).take(4) }
            Field(R.string.card_entry_security_code, securityCode, KeyboardType.NumberPassword) { securityCode = it.filter(Char::isDigit).take(4) }
            Field(R.string.card_entry_address, address, KeyboardType.Text) { address = it }
            Field(R.string.card_entry_city, city, KeyboardType.Text) { city = it }
            Field(R.string.card_entry_state, stateCode, KeyboardType.Text) { stateCode = it.take(2).uppercase() }
            Field(R.string.card_entry_zip, zipCode, KeyboardType.Number) { zipCode = it.filter(Char::isDigit).take(5) }
            val entries = listOf(
                "card_number" to cardNumber,
                "exp_date" to expirationDate,
                "security_code" to securityCode,
                "address" to address,
                "city" to city,
                "state" to stateCode,
                "zip" to zipCode,
            ).map { (key, value) -> PaymentCardFormEntry(key, value.isNotBlank(), value) }
            AppButton(
                text = stringResource(state.buttonTextResId ?: R.string.card_entry_continue),
                onClick = { onAction(ContinueClickEvent(entries)) },
                enabled = entries.all { it.isValid } && !state.isLoading,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun Field(label: Int, value: String, keyboardType: KeyboardType, onValueChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(stringResource(label)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = Modifier.fillMaxWidth(),
    )
}
