package app.ui5

import androidx.compose.ui.Modifier

import app.wallet4.BusinessType

import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.success

import logging.Logger

import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success

/**
 * Screen flow for choosing a business type. Composables report user actions through the handler
 * rather than changing state themselves.
 */
object WalletScreens {
    // Failures are logged and replaced by an empty result.
    fun requireSuccess(response: Either<*, *>): Either<*, *> {
        return when (response) {
            is Success -> response
            is Failure -> {
                // The cast assumes every failure carries an ErrorInfo. Any other error type
                // throws ClassCastException here.
                Logger.logError(response.error as ErrorInfo)
                // Callers see a success holding null, so they must treat null as "nothing
                // returned" and not as data.
                Either.success(null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The mapping goes by ordinal, so reordering the enum silently changes the labels. Null and
     * any ordinal above 3 share one fallback label.
     */
    fun statusLabelRes(businessType: BusinessType?): Int {
        if (businessType == null) {
            return 2131953454
        }
        val ordinal = businessType.ordinal
        if (ordinal == 0) {
            return 2131953351
        }
        if (ordinal == 1) {
            return 2131952640
        }
        if (ordinal == 2) {
            return 2131952135
        }
        if (ordinal == 3) {
            return 2131952985
        }
        return 2131953454
    }

    /** [ifTrue] added to [modifier] when [condition] holds, [ifFalse] otherwise (app.ui5.conditional). */
    fun conditional(modifier: Modifier, condition: Boolean, ifTrue: Modifier, ifFalse: Modifier): Modifier =
        modifier.conditional(condition, ifTrue, ifFalse)
}
