package app.formatting

import com.alleria.wallet.withdraw.impl.movespeed.R
import java.util.Locale

/**
 * The logo of a card network named [cardBrand] (as the card service names it, e.g. "Visa",
 * "MasterCard"); [forDebit] picks the debit-card variant where there is one.
 */
fun cardBrandIconRes(cardBrand: String, forDebit: Boolean): Int = when {
    cardBrand.contains("visa", ignoreCase = true) -> R.drawable.ic_visa_logo
    cardBrand.contains("master", ignoreCase = true) ->
        if (forDebit) R.drawable.ic_mastercard_debit else R.drawable.ic_business_mastercard_debit
    else -> R.drawable.credit_card
}

/** A bank account name as stored (e.g. "PLAID CHECKING") in title case ("Plaid Checking"). */
fun formatBankName(name: String): String =
    name.trim().lowercase(Locale.US).split(Regex("\\s+")).joinToString(" ") { word ->
        word.replaceFirstChar { it.titlecase(Locale.US) }
    }
