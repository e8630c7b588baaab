/*
 * Parcelable events from the landing screen: BackClicked on system back, or Continue when the user
 * confirms, carrying the input's organization unchanged.
 */
package com.alleria.onboarding.signup.impl.orgsearch.landing

import app.dialog.state.ParcelableEvent
import android.os.Parcelable
import com.alleria.models.api.organizations.Organization
import kotlinx.parcelize.Parcelize

@Parcelize
sealed interface OrganizationSearchLandingOutput : ParcelableEvent {

    @Parcelize
    data object BackClicked : OrganizationSearchLandingOutput

    @Parcelize
    data class Continue(
        val organization: Organization,
    ) : OrganizationSearchLandingOutput
}
