package app.valsavex.navigation

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.valsavex.impl.R

private fun res(id: Int) = StringOrResValue.ResValue(id)

/** Error dialogs of the EBT cash card and transfer steps. */
object ValsaVexDialogs {
    @JvmField
    val transferFailedDialog = DialogContent.Custom(
        res(R.string.ebt_cash_dialog_transfer_failed_title),
        res(R.string.ebt_cash_dialog_transfer_failed_message),
    )

    @JvmField
    val pinErrorDialog = DialogContent.Custom(
        res(R.string.ebt_cash_dialog_pin_error_title),
        res(R.string.ebt_cash_dialog_pin_error_message),
        res(R.string.ebt_cash_dialog_pin_error_message2),
    )

    @JvmField
    val cardErrorDialog = DialogContent.Custom(
        res(R.string.ebt_cash_dialog_card_error_title),
        res(R.string.ebt_cash_dialog_card_error_message),
        res(R.string.ebt_cash_dialog_card_error_message2),
    )
}

/** Errors of adding an EBT card: the generic one and the card-limit one. */
object ValsaVexErrorDialogs {
    @JvmField
    val genericErrorDialog = DialogContent.Custom(
        res(R.string.ebt_cash_dialog_generic_title),
        res(R.string.ebt_cash_dialog_generic_message),
    )

    /** The only one with its own button text. */
    @JvmField
    val dismissDialog = DialogContent.Custom(
        res(R.string.ebt_cash_dialog_limit_title),
        res(R.string.ebt_cash_dialog_limit_message),
        res(R.string.ebt_cash_dialog_limit_message2),
        false,
        res(R.string.ebt_cash_dialog_limit_button),
    )
}

/** Errors of the PIN step: a wrong PIN on a balance check (no retry), and retry. */
object TransferDialogs {
    @JvmField
    val cancelDialog = DialogContent.Custom(
        res(R.string.ebt_cash_dialog_generic_title),
        res(R.string.ebt_cash_dialog_transfer_cancel_message),
    )

    @JvmField
    val retryDialog = DialogContent.Custom(
        res(R.string.ebt_cash_dialog_retry_title),
        res(R.string.ebt_cash_dialog_retry_message),
        res(R.string.ebt_cash_dialog_retry_message2),
    )
}
