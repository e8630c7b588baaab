package accountdetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.appbar.AppBarWithTitle
import app.ui5.BodyText
import app.ui5.HeadlineText
import app.wallet4.AccountButtonState
import com.alleria.wallet.managefunds.impl.R

/**
 * How to pay bills from the account: the account number (masked until the passcode is checked,
 * then copyable), the routing number (copyable) and the debit card's last four digits.
 */
@Composable
internal fun BillPayGuideScreen(viewState: BillPayGuideViewState, onAction: (BillPayGuideAction) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        AppBarWithTitle(title = stringResource(R.string.bill_pay_guide_title), onClose = { onAction(BillPayGuideAction.CloseClicked) })
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            BodyText(stringResource(R.string.bill_pay_guide_body))
            val ach = viewState.cardAccount.ach
            if (viewState.showAccountNumbersRow && ach != null) {
                val accountNumber = if (viewState.accountNumberButtonState == AccountButtonState.COPY) {
                    ach.formattedAccountNumber
                } else {
                    "\u2022\u2022\u2022\u2022 " + ach.accountNumber.takeLast(4)
                }
                Row(stringResource(R.string.wallet_manage_funds_account_number_screen_card_title), accountNumber) {
                    onAction(BillPayGuideAction.HandleAccountNumberClick(viewState.accountNumberButtonState))
                }
                Row(stringResource(R.string.wallet_manage_funds_routing_number_screen_card_title), ach.formattedRoutingNumber) {
                    onAction(BillPayGuideAction.RoutingNumberClick)
                }
            }
            if (viewState.showDebitCardRow) {
                Row(stringResource(R.string.bill_pay_guide_debit_card), viewState.cardAccount.getMaskedCardNumber(), null)
            }
        }
    }
}

@Composable
private fun Row(title: String, value: String, onClick: (() -> Unit)?) {
    val modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
    Column(modifier) {
        BodyText(title)
        HeadlineText(value)
    }
}
