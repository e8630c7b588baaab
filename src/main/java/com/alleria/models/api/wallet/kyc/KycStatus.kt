/*
 * Holds a verification record and maps it to an upgrade status, while supporting Android
 * parcelling and value equality. upgradeStatus reads the flags in a fixed priority order and
 * returns one of several status objects. writeToParcel writes every field in declaration order and
 * puts a 0/1 presence int before each nullable non-string field. equals, hashCode and toString
 * cover all sixteen constructor values, so two instances with the same data are interchangeable in
 * sets and maps. The nested UpgradeStatus holds three parcelable singletons shaped like the
 * standalone objects in this package.
 */
package com.alleria.models.api.wallet.kyc

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.Address
import app.state3.StateParcelable
import shared.WalletParcelCreator
import state.AdditionalDocumentationStatus
import state.CompletedStatus
import app.state3.EligibleStatus
import state.ErrorStatus
import app.state3.InReviewStatus
import state.NotEligibleStatus
import state.UnderAgeStatus
import wallet.VerificationStatus

/**
 * Among the string fields, only message is non-null, which is why hashCode uses it without a null
 * check.
 */
class KycStatus(
    val attempted: Boolean,
    val birthdate: String?,
    val status: VerificationStatus?,
    val inquiryId: String?,
    val message: String,
    val passed: Boolean,
    val underAge: Boolean?,
    val address: Address?,
    val raltaRel: Address?,
    val hasExistingAccount: Boolean,
    val needsReview: Boolean,
    val additionalDocumentationAttempted: Boolean,
    val minorAccountsAllowed: Boolean,
    val isPaycardAccount: Boolean,
    val allowAdditionalDocumentation: Boolean,
    val minimumAge: Int?,
) : Parcelable {
    // Checks run in priority order; the first match wins.
    fun upgradeStatus(): ui.UpgradeStatus {
        // COMPLETED wins even when other flags are set: passed=true with status COMPLETED still
        // yields CompletedStatus, not EligibleStatus.
        if (status == VerificationStatus.COMPLETED) return CompletedStatus
        if (passed) return EligibleStatus
        if (needsReview) return InReviewStatus
        // Additional documentation is offered only after an attempt that was not declined and not
        // already retried with documents, and only when allowAdditionalDocumentation permits it.
        if (attempted && !additionalDocumentationAttempted && status != VerificationStatus.DECLINED &&
                allowAdditionalDocumentation) return AdditionalDocumentationStatus
        // A null underAge counts as not under age, since only an exact true matches.
        if (underAge == true && !minorAccountsAllowed) return UnderAgeStatus
        // Example: with attempted=true, status DECLINED, underAge=null, message="x" and the other
        // flags false, the DECLINED check skips the documentation branch, the null underAge skips
        // the next check, and the non-empty message yields ErrorStatus(). An empty message after
        // an attempt falls through to NotEligibleStatus.
        if (attempted && message.length > 0) return ErrorStatus()
        return NotEligibleStatus
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as the ints 1 and 0. A reader must consume the values in exactly
        // this order and width for the parcel to round-trip.
        dest.writeInt(if (this@KycStatus.attempted) 1 else 0)
        // birthdate goes out through writeString directly, with no presence flag, unlike status
        // below.
        dest.writeString(this@KycStatus.birthdate)
        val tmpStatus: VerificationStatus? = this@KycStatus.status
        // For the nullable status, 0 means absent; otherwise 1 is followed by the name string.
        if (tmpStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(tmpStatus.name)
        }
        dest.writeString(this@KycStatus.inquiryId)
        dest.writeString(this@KycStatus.message)
        dest.writeInt(if (this@KycStatus.passed) 1 else 0)
        val tmpUnderAge: Boolean? = this@KycStatus.underAge
        if (tmpUnderAge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (tmpUnderAge) 1 else 0)
        }
        // A non-null Address is written inline by its own writeToParcel after a 1 flag, so its
        // field layout becomes part of this record's layout.
        if (this@KycStatus.address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this@KycStatus.address.writeToParcel(dest, flags)
        }
        if (this@KycStatus.raltaRel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this@KycStatus.raltaRel.writeToParcel(dest, flags)
        }
        dest.writeInt(if (this@KycStatus.hasExistingAccount) 1 else 0)
        dest.writeInt(if (this@KycStatus.needsReview) 1 else 0)
        dest.writeInt(if (this@KycStatus.additionalDocumentationAttempted) 1 else 0)
        dest.writeInt(if (this@KycStatus.minorAccountsAllowed) 1 else 0)
        dest.writeInt(if (this@KycStatus.isPaycardAccount) 1 else 0)
        dest.writeInt(if (this@KycStatus.allowAdditionalDocumentation) 1 else 0)
        // A null minimumAge and a minimumAge of 0 stay distinct: null writes a single 0, while 0
        // writes 1 and then 0.
        if (this@KycStatus.minimumAge == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this@KycStatus.minimumAge)
        }
    }

    /**
     * Compares all sixteen fields in declaration order and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KycStatus) return false
        if (attempted != other.attempted) return false
        if (birthdate != other.birthdate) return false
        if (status != other.status) return false
        if (inquiryId != other.inquiryId) return false
        if (message != other.message) return false
        if (passed != other.passed) return false
        if (underAge != other.underAge) return false
        if (address != other.address) return false
        if (raltaRel != other.raltaRel) return false
        if (hasExistingAccount != other.hasExistingAccount) return false
        if (needsReview != other.needsReview) return false
        if (additionalDocumentationAttempted != other.additionalDocumentationAttempted)
            return false
        if (minorAccountsAllowed != other.minorAccountsAllowed) return false
        if (isPaycardAccount != other.isPaycardAccount) return false
        if (allowAdditionalDocumentation != other.allowAdditionalDocumentation) return false
        if (minimumAge != other.minimumAge) return false
        return true
    }

    /**
     * Uses a 31-multiplier fold, and overflow wraps silently. Example: attempted=true starts the
     * value at 1231, the Boolean hash of true. A null birthdate then gives 31*1231 + 0 = 38161. A
     * null field always adds 0.
     */
    override fun hashCode(): Int {
        var target = attempted.hashCode()
        target = 31 * target + if (birthdate != null) birthdate.hashCode() else 0
        target = 31 * target + if (status != null) status.hashCode() else 0
        target = 31 * target + if (inquiryId != null) inquiryId.hashCode() else 0
        target = 31 * target + message.hashCode()
        target = 31 * target + passed.hashCode()
        target = 31 * target + if (underAge != null) underAge.hashCode() else 0
        target = 31 * target + if (address != null) address.hashCode() else 0
        target = 31 * target + if (raltaRel != null) raltaRel.hashCode() else 0
        target = 31 * target + hasExistingAccount.hashCode()
        target = 31 * target + needsReview.hashCode()
        target = 31 * target + additionalDocumentationAttempted.hashCode()
        target = 31 * target + minorAccountsAllowed.hashCode()
        target = 31 * target + isPaycardAccount.hashCode()
        target = 31 * target + allowAdditionalDocumentation.hashCode()
        target = 31 * target + if (minimumAge != null) minimumAge.hashCode() else 0
        return target
    }

    override fun toString(): String =
            "KycStatus(attempted=" + attempted + ", birthdate=" + birthdate + ", status=" + status +
                    ", inquiryId=" + inquiryId + ", message=" + message + ", passed=" + passed +
                    ", underAge=" + underAge + ", address=" + address + ", raltaRel=" +
                    raltaRel + ", hasExistingAccount=" + hasExistingAccount +
                    ", needsReview=" + needsReview + ", additionalDocumentationAttempted=" +
                    additionalDocumentationAttempted + ", minorAccountsAllowed=" +
                    minorAccountsAllowed + ", isPaycardAccount=" + isPaycardAccount +
                    ", allowAdditionalDocumentation=" + allowAdditionalDocumentation +
                    ", minimumAge=" + minimumAge + ")"

    /**
     * The paycard account-upgrade states shown on the account screens; each is a stateless
     * singleton parcelled through WalletParcelCreator.
     */
    sealed interface UpgradeStatus : StateParcelable {
        /**
         * This nested EligibleForUpgrade is a different class from the top-level object of the
         * same name, so the two compare unequal even though their hashCode constants match.
         */
        object EligibleForUpgrade : UpgradeStatus {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            override fun toString(): String = "EligibleForUpgrade"
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is EligibleForUpgrade) return false
                return true
            }

            override fun hashCode(): Int = -620101917
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<EligibleForUpgrade> =
                    WalletParcelCreator(3) as Parcelable.Creator<EligibleForUpgrade>
        }

        object Failed : UpgradeStatus {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            override fun toString(): String = "Failed"
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Failed) return false
                return true
            }

            override fun hashCode(): Int = 437623382
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<Failed> = WalletParcelCreator(4) as Parcelable.Creator<Failed>
        }

        object InReview : UpgradeStatus {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            override fun toString(): String = "InReview"
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is InReview) return false
                return true
            }

            override fun hashCode(): Int = -1429035850
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<InReview> = WalletParcelCreator(5) as Parcelable.Creator<InReview>
        }
    }

    /**
     * CREATOR is a JvmField on the companion so the platform finds a static CREATOR field on
     * KycStatus, as Parcelable requires.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<KycStatus> =
                WalletParcelCreator(2) as Parcelable.Creator<KycStatus>
    }
}
