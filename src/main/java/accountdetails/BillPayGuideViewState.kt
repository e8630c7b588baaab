/*
 * Immutable snapshot that the bill-pay guide renders. BillPayGuideViewModel builds it in
 * toViewState and changes it only through copy, leaving isLoading at its false default.
 */
package accountdetails

import com.alleria.models.api.wallet.CardAccount
import app.dialog.state.ViewState
import app.wallet4.AccountButtonState

internal data class BillPayGuideViewState(
    val cardAccount: CardAccount,
    val marqetaToken: String?,
    val showDebitCardRow: Boolean,
    val showAccountNumbersRow: Boolean,
    val allowViewDebitCard: Boolean,
    val debitCardButtonState: AccountButtonState,
    val accountNumberButtonState: AccountButtonState,
    val isDebitCardLoading: Boolean,
    val isLoading: Boolean = false
) : ViewState
