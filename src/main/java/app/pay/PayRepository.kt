/*
 * Converts pay-advance responses from PayService into the app's model types, keeping each result
 * inside Either so a failure reaches the caller untouched. Each public suspend method makes
 * exactly one PayService call. All but disconnectEwa then run the private map extension at the
 * bottom of the file, which transforms only a Success value. The repository keeps no state besides
 * the injected service, so its methods can be called in any order. Some server parameters are
 * fixed here rather than by callers, such as version "v5" and a true consent flag. Status strings
 * are turned into enums, each mapping with its own fallback.
 */
package app.pay

import app.parcel4.EwaTransactionStatus
import app.models.ErrorInfo
import com.alleria.models.api.ewa.EmployeeEarning
import com.alleria.models.api.ewa.EwaDetailStatus
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.ewa.OrganizationGroup
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.ewa.PayoutLimits
import com.alleria.models.api.ewa.PayoutStatus
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.models.api.ewa.TimeTracking
import com.alleria.models.api.ewa.TransactionBalance
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.impl.manager.pay.model.PayoutRequest
import com.alleria.networking.impl.manager.pay.model.TimeTrackingRequest

/**
 * Holds only the injected service and caches nothing, so every call reaches the service again.
 */
class PayRepository(val payService: PayService) {

    /**
     * Flattens the response: name comes from the top level, while iconUrl is read from the nested
     * settings object.
     */
    suspend fun getOrganizationGroup(locationId: String): Either<OrganizationGroup, ErrorInfo> = payService.getOrganizationGroup(locationId).map {
        OrganizationGroup(
            name = it.name,
            iconUrl = it.settings.iconUrl,
        )
    }

    suspend fun getOrganizationSettings(locationId: String): Either<OrganizationSettings, ErrorInfo> = payService.getOrganizationSettings(locationId).map {
        // Copies each field one to one. Only isCardOrderingRequired gets a default, so a missing
        // value there becomes false, while every other field keeps whatever the response holds.
        OrganizationSettings(
            loginURL = it.loginURL,
            portalName = it.portalName,
            hasLogin = it.hasLogin,
            requireFullDirectDeposit = it.requireFullDirectDeposit,
            directDepositFormAutoEmail = it.directDepositFormAutoEmail,
            isCardOrderingRequired = it.isCardOrderingRequired ?: false,
            allowMinorAccounts = it.allowMinorAccounts,
            onboardingIncludeDirectDepositSubmission = it.onboardingIncludeDirectDepositSubmission,
            supportPhone = it.supportPhone,
            supportHelpCenterUrl = it.supportHelpCenterUrl,
            supportHoursOfOperation = it.supportHoursOfOperation,
            showCashFlow = it.showCashFlow,
            preconfiguredDD = it.preconfiguredDD,
            coBrandLogoUrl = it.coBrandLogoUrl,
            periodEarningsForEarnedWages = it.periodEarningsForEarnedWages,
            supportChatEnabled = it.supportChatEnabled,
            instantPay1099AdvanceOrg = it.instantPay1099AdvanceOrg,
            remittanceFileAutoConfirmationEnabled = it.remittanceFileAutoConfirmationEnabled,
            isEwaEnabledForMinor = it.isEwaEnabledForMinor,
            isEwaEnabledForPaycard = it.isEwaEnabledForPaycard,
            isPaycardEnabled = it.isPaycardEnabled,
            paycardVersion = it.paycardVersion,
        )
    }

    /**
     * Copies dailyLimit and periodLimit unchanged.
     */
    suspend fun getPayoutLimits(locationId: String): Either<PayoutLimits, ErrorInfo> = payService.getPayoutLimits(locationId).map {
        PayoutLimits(
            dailyLimit = it.dailyLimit,
            periodLimit = it.periodLimit,
        )
    }

    /**
     * The start and end dates are passed through as strings without parsing. Each returned item
     * keeps its position, and an empty response list gives an empty list.
     */
    suspend fun getPeriodEarnings(
        locationId: String,
        startDate: String,
        endDate: String,
    ): Either<List<EmployeeEarning>, ErrorInfo> = payService.getPeriodEarnings(locationId, startDate, endDate).map { earnings ->
        earnings.map {
            EmployeeEarning(
                dateEarned = it.dateEarned,
                amount = it.amount,
            )
        }
    }

    /**
     * Always asks for version "v5" and rebuilds the nested response into QualificationsInfo,
     * keeping list order. When balance.info is null, the two pay days and two payroll deadlines
     * all become null, but the balance requirements are still mapped.
     */
    suspend fun getQualifications(locationId: String): Either<QualificationsInfo, ErrorInfo> = payService.getQualifications(locationId, "v5").map {
        QualificationsInfo(
            balanceInfo = QualificationsInfo.BalanceInfo(
                requirements = it.balance.requirements.mapTo(ArrayList()) {
                    // Each balance requirement is copied field by field into a new ArrayList built
                    // by mapTo, so the result holds no reference to the response list itself.
                    QualificationsInfo.BalanceInfo.BalanceRequirement(
                        detailedMessage = it.detailedMessage,
                        message = it.message,
                        name = it.name,
                        value = it.value,
                        verified = it.verified,
                    )
                },
                nextPayDay = it.balance.info?.nextPayDay,
                prevPayDay = it.balance.info?.prevPayDay,
                prevPayrollDeadline = it.balance.info?.prevPayrollDeadline,
                nextPayrollDeadline = it.balance.info?.nextPayrollDeadline,
            ),
            setupRequirements = it.setup.requirements.mapTo(ArrayList()) {
                // Setup requirements are two levels deep. Each named requirement carries its own
                // list of items, and each item is copied with the same five fields as a balance
                // requirement.
                QualificationsInfo.SetupRequirement(
                    name = it.name,
                    items = it.items.mapTo(ArrayList()) {
                        QualificationsInfo.SetupRequirement.Item(
                            detailedMessage = it.detailedMessage,
                            message = it.message,
                            name = it.name,
                            value = it.value,
                            verified = it.verified,
                        )
                    },
                )
            },
        )
    }

    /**
     * Wraps both ids into one request body. A response whose timeTracking list is null is treated
     * as empty, so callers get an empty list rather than null.
     */
    suspend fun submitTimeTracking(userId: String, locationId: String): Either<List<TimeTracking>, ErrorInfo> =
        payService.submitTimeTracking(
            TimeTrackingRequest(
                userId = userId,
                locationId = locationId,
            )
        ).map {
            it.timeTracking.orEmpty().map {
                TimeTracking(
                    date = it.date,
                    hours = it.hours,
                )
            }
        }

    /**
     * Copies amountOwed and amountDue as they arrive, with no arithmetic between them.
     */
    suspend fun getTransactionBalance(locationId: String): Either<TransactionBalance, ErrorInfo> = payService.getTransactionBalance(locationId).map {
        TransactionBalance(
            amountOwed = it.amountOwed,
            amountDue = it.amountDue,
        )
    }

    /** Unsubscribes the user from pay advance (the connected-accounts screen's EWA disconnect). */
    suspend fun disconnectEwa(userId: String, dryRun: Boolean, force: Boolean): Either<Unit, ErrorInfo> =
        payService.unsubscribeAdmin(userId, dryRun, force)

    /**
     * Requests version "v5" of the history and converts each transaction in order. Both
     * paybackAmount and hasOutstandingAmount test outstandingAmount > 0, so a negative outstanding
     * value is handled the same way as zero.
     */
    suspend fun getTransactionHistory(): Either<List<EwaTransaction>, ErrorInfo> = payService.getTransactionHistory("v5").map { transactionHistory ->
        transactionHistory.transactions.map { transaction ->
            // Falls back to the full amount when nothing is outstanding
            val paybackAmount = transaction.outstandingAmount.takeIf { it > 0 } ?: transaction.amount
            // The amount is the outstanding balance when that is positive, and the full payout
            // otherwise. For example, outstanding 20 of 50 gives 20, and outstanding 0 of 50 gives
            // 50. amount always keeps the full payout. Any status string not listed below
            // becomes null.
            EwaTransaction(
                paybackAmount = paybackAmount,
                amount = transaction.amount,
                hasOutstandingAmount = transaction.outstandingAmount > 0,
                payoutDate = transaction.payoutDate,
                dueDate = transaction.dueDate,
                tip = transaction.tip,
                fee = transaction.fee,
                transferId = transaction.transferId,
                message = transaction.message,
                status = when (transaction.status) {
                    "pb start" -> EwaTransactionStatus.PAYBACK_IN_PROGRESS
                    "rf complete" -> EwaTransactionStatus.REFUND_COMPLETE
                    "po fail" -> EwaTransactionStatus.PAYOUT_FAIL
                    "po cancel" -> EwaTransactionStatus.PAYOUT_CANCEL
                    "bonus complete" -> EwaTransactionStatus.REFERRAL_BONUS_COMPLETE
                    else -> null
                },
                details = transaction.details.mapTo(ArrayList()) {
                    // Detail types fall back differently from the transaction status. Any string
                    // other than the four listed, for example "failed", maps to ERROR instead of
                    // null.
                    EwaTransaction.Detail(
                        message = it.message,
                        type = when (it.type) {
                            "success" -> EwaDetailStatus.SUCCESS
                            "pending" -> EwaDetailStatus.PENDING
                            "not_started" -> EwaDetailStatus.NOT_STARTED
                            "warning" -> EwaDetailStatus.WARNING
                            else -> EwaDetailStatus.ERROR
                        },
                        date = it.date,
                    )
                },
            )
        }
    }

    /**
     * Sends the amount as its decimal string, for example 2500 becomes "2500". User consent is
     * reported as true on every call; callers have no way to pass false.
     */
    suspend fun requestPayout(
        amount: Int,
        locationId: String,
        signatureImageBase64: String,
    ): Either<PayoutStatus, ErrorInfo> = payService.requestPayout(
        requestBody = PayoutRequest(
            amount = amount.toString(),
            locationId = locationId,
            signatureImageBase64 = signatureImageBase64,
        ),
        userConsented = true,
    ).map {
        // Only the exact status "po pending" maps to PENDING. Every other string, including one
        // the code does not list, becomes COMPLETE.
        when (it.status) {
            "po pending" -> PayoutStatus.PENDING
            else -> PayoutStatus.COMPLETE
        }
    }
}

/**
 * Maps the success value and passes a failure through unchanged.
 */
private inline fun <S, F, R> Either<S, F>.map(transform: (S) -> R): Either<R, F> = when (this) {
    is Success -> Success(transform(value))
    is Failure -> this
}
