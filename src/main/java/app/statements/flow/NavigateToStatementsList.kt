/*
 * Statements-flow event that opens the statements list; every field has a default, so a sender
 * sets only what differs.
 */
package app.statements.flow

import com.alleria.account.statements.impl.list.StatementCellElement

data class NavigateToStatementsList(
    val isSingleYear: Boolean = false,
    val statementGroup: StatementCellElement.StatementGroupElement? = null,
    val isBusiness: Boolean = false,
    val fromDeepLink: Boolean = false,
) : StatementsEvent
