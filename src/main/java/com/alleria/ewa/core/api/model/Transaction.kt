/*
 * A list row that pairs an EwaTransaction with the date text shown for it.
 */
package com.alleria.ewa.core.api.model

import com.alleria.models.api.ewa.EwaTransaction
import kotlinx.parcelize.Parcelize

@Parcelize
data class Transaction(
    val formattedDate: String,
    val transaction: EwaTransaction,
) : EwaTransactionItem()
