/*
 * Wraps a possibly null statements-list view state as a RetryAction.
 */
package app.statements.flow

import com.alleria.account.statements.impl.list.StatementsListViewState

data class HandleStatementsListOutput(val output: StatementsListViewState?) :
    RetryAction
