/*
 * Groups preformatted display strings for a disbursement's totals and its list of adjustments; no
 * arithmetic happens here.
 */
package com.alleria.transactiondetails.impl.details

import kotlinx.collections.immutable.ImmutableList

data class DisbursementAdjustmentsValues(
    val totalPaidAmount: String,
    val adjustmentAmount: String,
    val basePayAmount: String,
    val adjustments: ImmutableList<FormattedDisbursementAdjustment>
)
