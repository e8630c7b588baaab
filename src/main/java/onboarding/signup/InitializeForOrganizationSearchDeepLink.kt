/*
 * Action carrying an OrgSearchDeepLink value into the sign-up flow.
 */
package onboarding.signup

import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink

internal data class InitializeForOrganizationSearchDeepLink(val orgSearchDeepLink: OrgSearchDeepLink) : Action
