package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accountnumbers.AccountButtonClickedEvent
import app.accountnumbers.AccountNumbersEvent
import app.accountnumbers.AccountNumbersViewState
import app.accountnumbers.BankAddressClickedEvent
import app.accountnumbers.BankNameClickedEvent
import app.accountnumbers.CloseClickedEvent
import app.accountnumbers.RoutingNumberClickedEvent
import app.ui.appbar.AppBarWithTitle
import app.ui5.BodyText
import app.ui5.HeadlineText
import app.wallet4.AccountButtonState
import com.alleria.wallet.managefunds.impl.R

/**
 * The account's numbers for direct deposits and transfers: account number (masked until the
 * passcode is checked, then copyable), routing number, and the partner bank's name and address.
 * Tapping a row copies its value.
 */
@Composable
fun AccountNumbersScreen(viewState: AccountNumbersViewState, onAction: (AccountNumbersEvent) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        AppBarWithTitle(onClose = { onAction(CloseClickedEvent) })
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            val ach = viewState.cardAccountAch
            val accountNumber = when (viewState.accountNumberButtonState) {
                AccountButtonState.COPY -> ach.formattedAccountNumber
                else -> "\u2022\u2022\u2022\u2022 " + ach.accountNumber.takeLast(4)
            }
            NumberRow(stringResource(R.string.wallet_manage_funds_account_number_screen_card_title), accountNumber) {
                onAction(AccountButtonClickedEvent)
            }
            NumberRow(stringResource(R.string.wallet_manage_funds_routing_number_screen_card_title), ach.formattedRoutingNumber) {
                onAction(RoutingNumberClickedEvent)
            }
            NumberRow(stringResource(R.string.wallet_manage_funds_destination_bank_name), viewState.bankPartner.bankName) {
                onAction(BankNameClickedEvent)
            }
            NumberRow(stringResource(R.string.wallet_manage_funds_destination_bank_address), viewState.bankPartner.bankAddress.fullAddress) {
                onAction(BankAddressClickedEvent)
            }
        }
    }
}

@Composable
private fun NumberRow(title: String, value: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            BodyText(title)
            HeadlineText(value)
        }
    }
}
