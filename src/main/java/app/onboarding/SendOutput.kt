/*
 * Wraps an OrganizationSearchOutput so it can be sent as a GalriViaAction.
 */
package app.onboarding

import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput

data class SendOutput(val output: OrganizationSearchOutput) :
    GalriViaAction
