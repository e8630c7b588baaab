/*
 * Builds the KYC failure screen as a GenericSimpleScreen whose input is all fixed resources and a
 * fixed key, except for errorMessage. Because errorMessage is the only property, two KycFailed
 * values with the same text are equal.
 */
package app.valtetec

import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.androidextensions.api.util.StringOrResValue.StringValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.account.core.impl.R

data class KycFailed(val errorMessage: String) : GenericSimpleScreen(
    GenericSimpleInput(
        a = "kyc_failed_key",
        b = ResValue(R.string.kyc_failed_title),
        c = R.drawable.ic_alert,
        d = ResValue(intArrayOf(R.string.branch_customer_support), R.string.kyc_failed_message_fall_back_message),
        // The server's message is only shown when it has text.
        e = if (errorMessage.isNotBlank()) StringValue(errorMessage) else null,
        g = ResValue(R.string.generic_done),
        i = true,
    )
)
