package movefundsoptions

import android.os.Parcelable
import androidx.annotation.StringRes
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput
import com.alleria.wallet.managefunds.impl.R
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/** The kind of account the move-funds sheet is built for. */
enum class AccountType { MINOR, PAYCARD, STANDARD }

/** One row of the move-funds sheet: its title, an optional subtitle, and the output a tap sends. */
sealed interface MoveFundsOption : Parcelable {
    @get:StringRes
    val titleRes: Int
    val subtitle: StringOrResValue?
    val action: MoveFundsBottomSheetOutput
}

/** Transfer to the linked debit card, up to [debitLimit]. */
@Parcelize
data class RetryAction(val debitLimit: String) : MoveFundsOption {
    override val titleRes get() = R.string.move_funds_debit_card_title
    override val subtitle get() = StringOrResValue.ResValue(debitLimit, value = R.string.manage_funds_up_to_limit)
    override val action get() = MoveFundsBottomSheetOutput.DebitCardClicked
}

/** Transfer to a linked bank account, up to [achLimit], arriving [achSpeed]. */
@Parcelize
data class CardEntryEvent(val achLimit: String, val achSpeed: String) : MoveFundsOption {
    override val titleRes get() = R.string.move_funds_bank_title
    override val subtitle get() = StringOrResValue.ResValue(achLimit, achSpeed, value = R.string.move_funds_bank_subtitle)
    override val action get() = MoveFundsBottomSheetOutput.AchClicked
}

/** Move money to savings. */
@Parcelize
data object BlockerAction : MoveFundsOption {
    override val titleRes get() = R.string.move_funds_savings_title
    override val subtitle: StringOrResValue? get() = null
    override val action get() = MoveFundsBottomSheetOutput.SavingsClicked
}

/** Withdraw cash at a store: [withdrawalsRemaining] left until [withdrawalResetTime]. */
@Parcelize
data class OpenValnoDexAction(val withdrawalsRemaining: Int, val withdrawalResetTime: ZonedDateTime?) : MoveFundsOption {
    override val titleRes get() = R.string.otc_withdrawal_title
    override val subtitle get() = StringOrResValue.ResValue(
        R.plurals.otc_withdrawals_remaining,
        listOf(StringOrResValue.StringValue(withdrawalsRemaining.toString())),
        withdrawalsRemaining,
    )
    override val action get() = MoveFundsBottomSheetOutput.OtcWithdrawalClicked(withdrawalsRemaining, withdrawalResetTime)
}

/** Pay bills from the account. */
@Parcelize
data object CardFetchedAction : MoveFundsOption {
    override val titleRes get() = R.string.move_funds_bill_pay_title
    override val subtitle: StringOrResValue? get() = null
    override val action get() = MoveFundsBottomSheetOutput.BillPayClicked
}

/** Find an ATM nearby. */
@Parcelize
data object CardLockStateAction : MoveFundsOption {
    override val titleRes get() = R.string.move_funds_find_atm_title
    override val subtitle: StringOrResValue? get() = null
    override val action get() = MoveFundsBottomSheetOutput.ZalroTecClicked
}

/** Upgrade to a full account, which can move money out in more ways. */
@Parcelize
data object AccountUpgradeAction : MoveFundsOption {
    override val titleRes get() = R.string.move_funds_upgrade_title
    override val subtitle: StringOrResValue? get() = null
    override val action get() = MoveFundsBottomSheetOutput.AccountUpgradeClicked
}

/**
 * The account's last row: minor and paycard accounts may upgrade; a partially closed account, or
 * a standard one, gets none.
 */
@Suppress("UNUSED_PARAMETER")
fun accountOption(isAccountPartiallyClosed: Boolean, accountType: AccountType, orgName: String?): MoveFundsOption? =
    when {
        isAccountPartiallyClosed -> null
        accountType == AccountType.STANDARD -> null
        else -> AccountUpgradeAction
    }
