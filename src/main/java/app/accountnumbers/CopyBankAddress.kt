/*
 * Effect carrying the bank partner whose address the screen copies.
 */
package app.accountnumbers

import com.alleria.models.api.wallet.BankPartner

data class CopyBankAddress(val bankPartner: BankPartner) : AccountNumbersEffect
