/*
 * Parcelable city search input: optional organisation id, organisation name and showClose flag.
 */
package com.alleria.onboarding.signup.api.citysearch

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize data class CitySearchInput(val orgId: Long?, val orgName: String, val showClose: Boolean) : ParcelableState
