/*
 * Carries a security check result; a null one ends in handleUnexpectedOutput.
 */
package app.updateemail.coordinator

import com.alleria.securitycheck.api.SecurityCheckOutput

data class HandleSecurityCheckOutput(
  val output: SecurityCheckOutput?
) : AccountAction
