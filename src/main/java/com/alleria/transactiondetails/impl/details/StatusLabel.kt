package com.alleria.transactiondetails.impl.details

/**
 * A transaction's reward status as the details screen labels it: the label's text and its
 * explanation (string resources). [PaidStatus] and [PendingStatus] are the two there are.
 */
abstract class StatusLabel(
    @JvmField val textRes: Int,
    @JvmField val descriptionRes: Int,
    @JvmField val mode: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
)
