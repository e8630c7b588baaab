package com.alleria.account.statements.impl.list

/**
 * Representation of [StatementsListEffect] which
 * holds info required to represent the list of statements
 * in both cases the api was called and for the statements by year
 * screen from either deep link or tapping on a group from the
 * statements list.
 */
internal data class Content(
    val pastHeaderTitle: Int = R.string.statement_header_title,
    val isSingleYear: Boolean,
    val noStatements: Boolean,
    val currentYear: String? = null,
    val statementCellElements: List<StatementCellElement>,
    val isBusiness: Boolean,
) : StatementsListEffect
