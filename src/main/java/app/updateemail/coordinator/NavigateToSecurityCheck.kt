/*
 * Navigation request carrying the input that NavigationAction places on the security check screen.
 */
package app.updateemail.coordinator

import com.alleria.securitycheck.api.SecurityCheckInput

data class NavigateToSecurityCheck(val input: SecurityCheckInput) : EmailNavigation
