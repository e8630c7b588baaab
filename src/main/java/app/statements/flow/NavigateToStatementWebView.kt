/*
 * Statements-flow event that opens one statement item in a web view, carrying optional HTML and
 * origin flags.
 */
package app.statements.flow

import com.alleria.account.statements.impl.list.StatementCellElement

data class NavigateToStatementWebView(
    val statementItem: StatementCellElement.StatementItemElement,
    val generatedHtml: String?,
    val isFromDeepLink: Boolean,
    val isBusiness: Boolean
) : StatementsEvent
