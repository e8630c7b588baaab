/*
 * Effect carrying the whole bank partner so its name can be copied.
 */
package app.accountnumbers

import com.alleria.models.api.wallet.BankPartner

data class CopyBankName(val bankPartner: BankPartner) : AccountNumbersEffect
