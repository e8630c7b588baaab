/*
 * Wraps a possibly null create-statement view state as a RetryAction.
 */
package app.statements.flow

import com.alleria.account.statements.impl.create.CreateStatementViewState

data class HandleCreateStatementOutput(val output: CreateStatementViewState?) : RetryAction
