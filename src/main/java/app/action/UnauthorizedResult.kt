package app.action

import app.model.Outcome

/** The server refused the user's credentials (401/403, or an expired JWT): the failed outcome. */
data class UnauthorizedResult(val result: Outcome) : Event()
