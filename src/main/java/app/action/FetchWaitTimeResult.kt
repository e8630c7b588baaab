/*
 * An Event that wraps only the Outcome of fetching a wait time.
 */
package app.action

import app.model.Outcome

data class FetchWaitTimeResult(val result: Outcome) : Event()
