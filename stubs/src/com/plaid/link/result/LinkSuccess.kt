// Stand-in for the Plaid Link Android SDK's com.plaid.link.result.LinkSuccess (not served by Maven Central): a linked institution's public token and metadata.
package com.plaid.link.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkSuccess(val publicToken: String, val metadata: Metadata) : LinkResult {
    @Parcelize
    data class Metadata(
        val linkSessionId: String,
        val institution: Institution?,
        val accounts: List<Account>,
    ) : Parcelable

    @Parcelize
    data class Institution(val id: String, val name: String) : Parcelable

    @Parcelize
    data class Account(
        val id: String,
        val name: String?,
        val mask: String?,
        val subtype: AccountSubtype,
        val verificationStatus: VerificationStatus?,
    ) : Parcelable

    @Parcelize
    data class AccountSubtype(val json: String, val accountType: AccountType) : Parcelable

    @Parcelize
    data class AccountType(val json: String) : Parcelable

    @Parcelize
    data class VerificationStatus(val json: String) : Parcelable
}
