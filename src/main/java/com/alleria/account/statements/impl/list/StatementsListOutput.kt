package com.alleria.account.statements.impl.list

import com.alleria.account.statements.impl.list.StatementCellElement.StatementGroupElement
import com.alleria.account.statements.impl.list.StatementCellElement.StatementItemElement
import kotlinx.parcelize.Parcelize

/** What the statements list hands back to the statements coordinator. */
sealed class StatementsListOutput : StatementsListViewState {

    @Parcelize
    data class NavigateToStatementYear(val group: StatementGroupElement) : StatementsListOutput()

    @Parcelize
    data class NavigateToStatementWebView(
        val statement: StatementItemElement,
        val fromDeepLink: Boolean,
        val isBusiness: Boolean,
    ) : StatementsListOutput() {
        val item: StatementItemElement get() = statement
    }

    @Parcelize
    data object BackClicked : StatementsListOutput()

    @Parcelize
    data class NavigateToCreateStatement(val isBusiness: Boolean, val fromDeepLink: Boolean) : StatementsListOutput()
}
