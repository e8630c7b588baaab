/*
 * Carries per-organization feature flags and support details, decoded from JSON through a
 * generated Moshi adapter and passed between Android components as a Parcel. In the Parcel,
 * nullable strings are written as strings, booleans as 1 or 0, and paycardVersion comes last
 * through its own Parcelable code. paycardMode combines isPaycardEnabled and paycardVersion into
 * one value for callers.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a JSON object missing a key keeps that default; showCashFlow is
 * the only flag that defaults to true, and paycardVersion defaults to V1.
 */
@JsonClass(generateAdapter = true)
data class OrganizationSettings(
        val loginURL: String? = null,
        val portalName: String? = null,
        val hasLogin: Boolean = false,
        val requireFullDirectDeposit: Boolean = false,
        val directDepositFormAutoEmail: Boolean = false,
        val isCardOrderingRequired: Boolean = false,
        val allowMinorAccounts: Boolean = false,
        val onboardingIncludeDirectDepositSubmission: Boolean = false,
        val supportPhone: String? = null,
        val supportHelpCenterUrl: String? = null,
        val supportHoursOfOperation: String? = null,
        val showCashFlow: Boolean = true,
        val preconfiguredDD: Boolean = false,
        val coBrandLogoUrl: String? = null,
        val periodEarningsForEarnedWages: Boolean = false,
        val supportChatEnabled: Boolean = false,
        val notFound: Boolean = false,
        val instantPay1099AdvanceOrg: Boolean = false,
        val remittanceFileAutoConfirmationEnabled: Boolean = false,
        val isEwaEnabledForMinor: Boolean = false,
        val isEwaEnabledForPaycard: Boolean = false,
        val isPaycardEnabled: Boolean = false,
        val paycardVersion: PaycardVersion = PaycardVersion.V1
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<OrganizationSettings> = object : Parcelable.Creator<OrganizationSettings> {
            // Reads each field in the same order writeToParcel writes them, and any nonzero int
            // reads as true. The named arguments are evaluated as written here, so this list, not
            // the constructor order, sets the read order. paycardVersion is read last with the
            // parcelize creator.
            override fun createFromParcel(parcel: Parcel): OrganizationSettings =
                OrganizationSettings(
                    loginURL = parcel.readString(),
                    portalName = parcel.readString(),
                    hasLogin = parcel.readInt() != 0,
                    requireFullDirectDeposit = parcel.readInt() != 0,
                    directDepositFormAutoEmail = parcel.readInt() != 0,
                    isCardOrderingRequired = parcel.readInt() != 0,
                    allowMinorAccounts = parcel.readInt() != 0,
                    onboardingIncludeDirectDepositSubmission = parcel.readInt() != 0,
                    supportPhone = parcel.readString(),
                    supportHelpCenterUrl = parcel.readString(),
                    supportHoursOfOperation = parcel.readString(),
                    showCashFlow = parcel.readInt() != 0,
                    preconfiguredDD = parcel.readInt() != 0,
                    coBrandLogoUrl = parcel.readString(),
                    periodEarningsForEarnedWages = parcel.readInt() != 0,
                    supportChatEnabled = parcel.readInt() != 0,
                    notFound = parcel.readInt() != 0,
                    instantPay1099AdvanceOrg = parcel.readInt() != 0,
                    remittanceFileAutoConfirmationEnabled = parcel.readInt() != 0,
                    isEwaEnabledForMinor = parcel.readInt() != 0,
                    isEwaEnabledForPaycard = parcel.readInt() != 0,
                    isPaycardEnabled = parcel.readInt() != 0,
                    paycardVersion = kotlinx.parcelize.parcelableCreator<PaycardVersion>().createFromParcel(parcel),
                )

            override fun newArray(size: Int): Array<OrganizationSettings?> = arrayOfNulls(size)
        }

    }

    /**
     * Returns OFF whenever isPaycardEnabled is false, whatever paycardVersion holds; otherwise it
     * maps V1 to V1 and V2 to V2, e.g. enabled with V2 gives PaycardMode.V2.
     */
    val paycardMode: PaycardMode
        get() = if (isPaycardEnabled) {
            // This when has no else, so adding a PaycardVersion constant stops this from compiling
            // until it gets its own branch.
            when (paycardVersion) {
                PaycardVersion.V1 -> PaycardMode.V1
                PaycardVersion.V2 -> PaycardMode.V2
            }
        } else {
            PaycardMode.OFF
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match what CREATOR reads; adding a field means changing both
     * sides in the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(loginURL)
        dest.writeString(portalName)
        // Booleans are stored as ints, 1 for true and 0 for false, and CREATOR turns any nonzero
        // value back into true.
        dest.writeInt(if (hasLogin) 1 else 0)
        dest.writeInt(if (requireFullDirectDeposit) 1 else 0)
        dest.writeInt(if (directDepositFormAutoEmail) 1 else 0)
        dest.writeInt(if (isCardOrderingRequired) 1 else 0)
        dest.writeInt(if (allowMinorAccounts) 1 else 0)
        dest.writeInt(if (onboardingIncludeDirectDepositSubmission) 1 else 0)
        dest.writeString(supportPhone)
        dest.writeString(supportHelpCenterUrl)
        dest.writeString(supportHoursOfOperation)
        dest.writeInt(if (showCashFlow) 1 else 0)
        dest.writeInt(if (preconfiguredDD) 1 else 0)
        dest.writeString(coBrandLogoUrl)
        dest.writeInt(if (periodEarningsForEarnedWages) 1 else 0)
        dest.writeInt(if (supportChatEnabled) 1 else 0)
        dest.writeInt(if (notFound) 1 else 0)
        dest.writeInt(if (instantPay1099AdvanceOrg) 1 else 0)
        dest.writeInt(if (remittanceFileAutoConfirmationEnabled) 1 else 0)
        dest.writeInt(if (isEwaEnabledForMinor) 1 else 0)
        dest.writeInt(if (isEwaEnabledForPaycard) 1 else 0)
        dest.writeInt(if (isPaycardEnabled) 1 else 0)
        // This field is written last through PaycardVersion's own writeToParcel, so CREATOR reads
        // it with the parcelize creator after every other field.
        paycardVersion.writeToParcel(dest, flags)
    }
}
