/*
 * Sign-up event that carries the chosen Organization to continue with.
 */
package onboarding.signup

import com.alleria.models.api.organizations.Organization

data class ContinueWithOrg(val org: Organization) : SignUpEvent
