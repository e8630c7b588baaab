package com.alleria.account.core.impl.main

import app.dialog.state.DialogType
import com.alleria.models.api.location.Location
import kotlinx.parcelize.Parcelize

/** What the account main screen keeps across process death. */
@Parcelize
data class AccountMainStateHolder(
    val userName: String = "",
    val email: String = "",
    val allLocations: List<Location> = emptyList(),
    val currentLocationId: String = "",
    val orgName: String = "",
    val goToWallet: Boolean = false,
    val showAccountTypeBottomSheet: Boolean = false,
    val hasSupportNotifications: Boolean = false,
    val isPaycard: Boolean = false,
) : DialogType {

    /** Whether the user works at a location at all. */
    val hasSpecifiedLocation: Boolean get() = allLocations.isNotEmpty()
}
