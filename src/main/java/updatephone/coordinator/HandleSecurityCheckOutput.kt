/*
 * Coordinator listener event wrapping a nullable security check output.
 */
package updatephone.coordinator

import com.alleria.securitycheck.api.SecurityCheckOutput

public data class HandleSecurityCheckOutput(
    val output: SecurityCheckOutput?
) : CoordinatorListener
