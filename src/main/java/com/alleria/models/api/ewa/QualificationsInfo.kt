/*
 * Holds qualification data as a BalanceInfo plus a list of SetupRequirement entries, with queries
 * that find a requirement by name and check its verified flags. The whole tree is Parcelable.
 * QualificationsInfo writes its BalanceInfo, then a count-prefixed list of setup requirements,
 * each of which writes its own count-prefixed items. Matching Creator classes read that layout
 * back. Because Parcel reads are positional, each writeToParcel must stay in step with its
 * Creator.
 */
package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

data class QualificationsInfo(
    val balanceInfo: BalanceInfo,
    val setupRequirements: ArrayList<SetupRequirement>
): Parcelable {

    /**
     * Returns true only when a "link_employee" requirement exists and at least one of its items
     * has verified == false. Items whose verified is null do not count, and a missing requirement
     * gives false.
     */
    fun hasUnverifiedLinkEmployee() =
        setupRequirements
            .find { it.name == "link_employee" }
            ?.items
            ?.any { it.verified == false } ?: false

    /**
     * Finds "backup_balance_limit_reached" among the balance requirements and returns the inverse
     * of its verified flag, so an unverified entry gives true. No such entry gives false.
     */
    fun isTelvoZoLimitReached() =
        balanceInfo.requirements.find { it.name == "backup_balance_limit_reached" }?.let { !it.verified } ?: false

    /**
     * Uses the first requirement with that name; if there is none, or its items list is empty, the
     * result is false.
     */
    fun hasRequirementItems(name: String) =
        setupRequirements.find { it.name == name }?.items?.isNotEmpty() ?: false

    /**
     * all() is true on an empty list, so an existing requirement with no items returns true. An
     * item with verified null or false makes it false, and a missing requirement gives false.
     */
    fun allRequirementItemsVerified(name: String) =
        setupRequirements.find { it.name == name }?.items?.all { it.verified == true } ?: false

    override fun describeContents() = 0

    /**
     * Layout is the BalanceInfo block, then an int count, then each SetupRequirement;
     * QualificationsInfoCreator reads in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        balanceInfo.writeToParcel(dest, flags)
        dest.writeInt(setupRequirements.size)
        setupRequirements.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = QualificationsInfoCreator()
    }

    data class BalanceInfo(
        val requirements: ArrayList<BalanceRequirement>,
        val nextPayDay: String?,
        val prevPayDay: String?,
        val prevPayrollDeadline: String?,
        val nextPayrollDeadline: String?
    ): Parcelable {

        // The requirements list comes last in hashCode and toString.
        override fun hashCode(): Int {
            // The hash covers the same five properties as the generated equals, so equal values
            // still hash alike. Null strings contribute 0, and each step multiplies by 31.
            var result = nextPayDay?.hashCode() ?: 0
            result = 31 * result + (prevPayDay?.hashCode() ?: 0)
            result = 31 * result + (prevPayrollDeadline?.hashCode() ?: 0)
            result = 31 * result + (nextPayrollDeadline?.hashCode() ?: 0)
            return 31 * result + requirements.hashCode()
        }

        override fun toString() =
            "BalanceInfo(nextPayDay=$nextPayDay, prevPayDay=$prevPayDay, prevPayrollDeadline=$prevPayrollDeadline, " +
                "nextPayrollDeadline=$nextPayrollDeadline, requirements=$requirements)"

        override fun describeContents() = 0

        /**
         * Four nullable strings come first, then the requirement count and records;
         * BalanceInfoCreator reads in exactly this sequence.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(nextPayDay)
            dest.writeString(prevPayDay)
            dest.writeString(prevPayrollDeadline)
            dest.writeString(nextPayrollDeadline)
            dest.writeInt(requirements.size)
            requirements.forEach { it.writeToParcel(dest, flags) }
        }

        companion object {
            @JvmField
            val CREATOR = BalanceInfoCreator()
        }

        data class BalanceRequirement(
            val detailedMessage: String,
            val message: String,
            val name: String,
            val value: String,
            val verified: Boolean
        ): Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(detailedMessage)
                dest.writeString(message)
                dest.writeString(name)
                dest.writeString(value)
                // The non-null Boolean is stored as a single int, 1 or 0.
                dest.writeInt(if (verified) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR = BalanceRequirementCreator()
            }
        }
    }

    data class SetupRequirement(
        val name: String,
        val items: ArrayList<Item>
    ): Parcelable {

        // The items list comes first in hashCode and toString.
        override fun hashCode() = items.hashCode() * 31 + name.hashCode()

        override fun toString() = "SetupRequirement(items=$items, name=$name)"

        override fun describeContents() = 0

        /**
         * Unlike BalanceInfo, the list is written before the name. SetupRequirementCreator reads
         * items first and then the name, so both orders must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(items.size)
            items.forEach { it.writeToParcel(dest, flags) }
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = SetupRequirementCreator()
        }

        data class Item(
            val detailedMessage: String,
            val message: String,
            val name: String,
            val value: String,
            val verified: Boolean?
        ): Parcelable {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(detailedMessage)
                dest.writeString(message)
                dest.writeString(name)
                dest.writeString(value)
                // The nullable Boolean uses a presence int: null writes only 0, while a value
                // writes 1 and then 1 or 0. For example, verified=false writes 1 then 0. A reader
                // therefore consumes one or two ints.
                if (verified == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(if (verified) 1 else 0)
                }
            }

            companion object {
                @JvmField
                val CREATOR = SetupRequirementItemCreator()
            }
        }
    }
}
