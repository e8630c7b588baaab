/*
 * Action carrying the security check screen's result, which may be null.
 */
package app.auth5

import com.alleria.securitycheck.api.SecurityCheckOutput

data class HandleSecurityCheckOutput(val output: SecurityCheckOutput?) : PlaidAction
