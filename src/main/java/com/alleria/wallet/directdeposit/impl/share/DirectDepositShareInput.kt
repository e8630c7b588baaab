/*
 * Parcelable input for the share step. amountEntered may be null when no amount was entered; the
 * last two flags default to false.
 */
package com.alleria.wallet.directdeposit.impl.share

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
internal data class DirectDepositShareInput(
    val buttonResId: Int,
    val isMinor: Boolean,
    val isNoLocationFlow: Boolean,
    val percentSelected: Int,
    val amountEntered: Int?,
    val hasPayrollIntegration: Boolean,
    val isSimplifiedFlowForSubmissionOnly: Boolean = false,
    val shouldSkipEmailEntry: Boolean = false,
) : ParcelableState
