package updatephone.coordinator

import securitycheck.SecurityCheckOutput

/**
 * Security check output is nullable; null means no result was delivered.
 */
public data class HandleSecurityCheckOutput(
    val output: SecurityCheckOutput?
) : CoordinatorListener
