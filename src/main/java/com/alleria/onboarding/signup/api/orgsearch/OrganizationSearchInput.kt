package com.alleria.onboarding.signup.api.orgsearch

import android.os.Parcel
import android.os.Parcelable
import app.contract.NavigationParcelCreator
import app.dialog.state.ParcelableState
import workplace.effects.OrganizationSearchFlowType

/**
 * Opens the organization search for the flow it serves. Parcelled as the flow's name, read back by
 * NavigationParcelCreator(8).
 */
data class OrganizationSearchInput(val orgSearchFlowType: OrganizationSearchFlowType) : ParcelableState {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orgSearchFlowType.name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OrganizationSearchInput> = NavigationParcelCreator(8) as Parcelable.Creator<OrganizationSearchInput>
    }
}
