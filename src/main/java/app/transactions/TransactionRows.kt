package app.transactions

import app.text3.CurrencyFormat
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.TransactionRowItem

/**
 * The wallet list's row for one transaction: the merchant (or the description) as its name, the
 * formatted type below it, the amount in dollars; rewarded when a reward is attached.
 */
fun Transaction.toRowItem(isUberPro: Boolean): TransactionRowItem =
    TransactionRowItem.TransactionItem(
        name = merchant?.name ?: description,
        description = formattedType,
        amount = CurrencyFormat.formatCents(amount),
        status = null,
        isRewarded = reward != null,
        isUberPro = isUberPro,
        transaction = this,
    )
