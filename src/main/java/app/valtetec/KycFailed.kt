package app.valtetec

import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.androidextensions.api.util.StringOrResValue.StringValue
import com.alleria.generic.api.GenericSimpleInput

/**
 * Generic screen shown when KYC fails, with a fixed key, alert icon and done button.
 */
data class KycFailed(val errorMessage: String) : GenericSimpleScreen(
    input =
    GenericSimpleInput(
        "kyc_failed_key",
        ResValue(R.string.kyc_failed_title),
        R.drawable.ic_alert,
        ResValue(intArrayOf(R.string.branch_customer_support), R.string.kyc_failed_message_fall_back_message),
        // The server's message is only shown when it has text.
        if (errorMessage.isNotBlank()) StringValue(errorMessage) else null,
        ResValue(R.string.generic_done),
        true,
    )
)
