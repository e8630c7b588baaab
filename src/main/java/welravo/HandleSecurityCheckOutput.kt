/*
 * Wraps a security-check result, which may be null, for runCoordinatorStateMachine.
 */
package welravo

import com.alleria.securitycheck.api.SecurityCheckOutput

internal data class HandleSecurityCheckOutput(val output: SecurityCheckOutput?) : CoordinatorInput
