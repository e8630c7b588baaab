/*
 * Parcelable input with the organization that the landing screen shows and later returns in its
 * Continue output.
 */
package com.alleria.onboarding.signup.impl.orgsearch.landing

import com.alleria.models.api.organizations.Organization
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class OrganizationSearchLandingInput(
    val organization: Organization,
) : ParcelableState
