/*
 * Bundles the current location's ID, name and optional address, the optional organization, its
 * settings and the locationless-flow flag as a parcelable dialog type.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.models.api.organizations.Organization
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class DirectDepositEmployerSelectionStateHolder(
    val currentLocationId: String,
    val currentLocationAddress: String?,
    val currentLocationName: String,
    val org: Organization?,
    val orgSettings: OrganizationSettings,
    val isLocationlessFlow: Boolean
) : DialogType
