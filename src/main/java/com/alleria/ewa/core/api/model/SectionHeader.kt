/*
 * A list row that holds only a title and heads a group of transactions.
 */
package com.alleria.ewa.core.api.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class SectionHeader(
    val title: String,
) : EwaTransactionItem()
