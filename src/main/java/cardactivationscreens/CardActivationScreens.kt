package cardactivationscreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui5.AppButton
import app.ui5.BodyText
import app.ui5.HeadlineText
import app.wallet.cardactivation.CardActivationKind
import com.alleria.wallet.card.impl.R

/** Number of card digits the number entry asks for (the last four printed on the card). */
private const val LAST_FOUR_LENGTH = 4

/** The instant card's name entry: the name printed on the card, then Continue. */
@Composable
fun InstantCardNameEntryScreen(
    onContinue: (String) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    var name by rememberSaveable { mutableStateOf("") }
    EntryScaffold(
        title = stringResource(R.string.instant_card_name_entry_title),
        message = stringResource(R.string.instant_card_name_entry_message),
        onBack = onBack,
        onClose = onClose,
    ) {
        OutlinedTextField(
            value = name,
            onValueChange = { name = it },
            label = { Text(stringResource(R.string.instant_card_name_entry_label)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(24.dp))
        AppButton(
            text = stringResource(R.string.instant_card_continue),
            onClick = { onContinue(name.trim()) },
            modifier = Modifier.fillMaxWidth(),
            enabled = name.isNotBlank(),
        )
    }
}

/** The instant card's number entry: the last four digits printed on the card, then Continue. */
@Composable
fun InstantCardNumberEntryScreen(
    onContinue: (String) -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    var digits by rememberSaveable { mutableStateOf("") }
    EntryScaffold(
        title = stringResource(R.string.instant_card_number_entry_title),
        message = stringResource(R.string.instant_card_number_entry_message),
        onBack = onBackClick,
        onClose = onCloseClick,
    ) {
        OutlinedTextField(
            value = digits,
            onValueChange = { value -> digits = value.filter { it.isDigit() }.take(LAST_FOUR_LENGTH) },
            label = { Text(stringResource(R.string.instant_card_number_entry_label)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(24.dp))
        AppButton(
            text = stringResource(R.string.instant_card_continue),
            onClick = { onContinue(digits) },
            modifier = Modifier.fillMaxWidth(),
            enabled = digits.length == LAST_FOUR_LENGTH,
        )
    }
}

/** The choice between activating the card at hand and ordering a new one. */
@Composable
fun CardOrderSelectionScreen(
    onContinue: (CardActivationKind) -> Unit,
    onCloseClick: () -> Unit,
) {
    EntryScaffold(
        title = stringResource(R.string.card_order_selection_title),
        message = stringResource(R.string.card_order_selection_message),
        onBack = null,
        onClose = onCloseClick,
    ) {
        AppButton(
            text = stringResource(R.string.card_order_selection_activate),
            onClick = { onContinue(CardActivationKind.Activation) },
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(12.dp))
        AppButton(
            text = stringResource(R.string.card_order_selection_order),
            onClick = { onContinue(CardActivationKind.Order) },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** A top row with back (when given) and close, a title, a message, then [content]. */
@Composable
private fun EntryScaffold(
    title: String,
    message: String,
    onBack: (() -> Unit)?,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().padding(horizontal = 24.dp, vertical = 8.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back_content_description))
                }
            } else {
                Spacer(Modifier.height(48.dp))
            }
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close_content_description))
            }
        }
        Spacer(Modifier.height(16.dp))
        HeadlineText(title)
        Spacer(Modifier.height(8.dp))
        BodyText(message)
        Spacer(Modifier.height(32.dp))
        content()
    }
}
