/*
 * Holds the main screen's full snapshot in one immutable value. @Parcelize lets it be written to a
 * Parcel and restored, and as a DialogType it fits where dialog state is expected.
 */
package com.alleria.ewa.core.impl.main

import android.os.Parcelable
import com.alleria.models.api.wallet.CardAccount
import app.dialog.state.DialogType
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Every field is a val, so any change produces a new instance through copy(). Amounts mix Double,
 * BigDecimal and Int. The two List<Parcelable> fields accept any parcelable element, so readers
 * must check element types.
 */
@Parcelize
data class EwaMainStateHolder(
    val trackingList: List<TrackingModel>,
    val isUsingTelvoZo: Boolean,
    val useTimeAndAttendanceForPay: Boolean,
    val ewaType: String,
    val isQualified: Boolean,
    val headerElement: Header?,
    val orgName: String?,
    val availableToday: Double,
    val availableInPayPeriod: Double,
    val amountOwed: BigDecimal,
    val isDailyEarningsEnabled: Boolean,
    val isRemittanceFileAutoConfirmationEnabled: Boolean,
    val transactionHistory: List<Parcelable>,
    val balanceRequirements: List<Parcelable>,
    val nextPayDay: String,
    val prevPayDay: String,
    val prevPayrollDeadline: String,
    val nextPayrollDeadline: String,
    val contentControlMode: Int,
    val totalOutstandingAmount: Int,
    val cardAccount: CardAccount?,
    val hasUnverifiedBesidesTelvoZoLimitReached: Boolean,
    val isTelvoZoLimitReachedOnlyUnverified: Boolean,
) : DialogType
