package app.auth5

import securitycheck.SecurityCheckOutput

/**
 * Null output is allowed and falls to the unexpected-output branch.
 */
data class HandleSecurityCheckOutput(val output: SecurityCheckOutput?) : PlaidAction
