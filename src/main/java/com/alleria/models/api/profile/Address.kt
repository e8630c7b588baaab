/*
 * Holds a postal address with optional recipient names and three delivery flags, and builds
 * display strings from it. fullAddress joins streetAddress and cityLine, and each of those skips
 * blank or null parts. The two shorter constructors fill the names with null and the flags with
 * false. The parcel holds seven strings then three ints, and CREATOR reads them back in that same
 * order.
 */
package com.alleria.models.api.profile

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val line1: String,
    val line2: String?,
    val city: String,
    val state: String?,
    val zip: String?,
    val firstName: String?,
    val lastName: String?,
    val isDeliverable: Boolean,
    val isPoBox: Boolean,
    val isMissingSecondaryInfo: Boolean
) : Parcelable {

    companion object {
        // Reads the fields back in the order writeToParcel writes them.
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            // line1 and city are asserted with !!, so a parcel holding null in either slot throws
            // NullPointerException, and each flag is true for any nonzero int.
            override fun createFromParcel(source: Parcel): Address =
            Address(
                line1 = source.readString()!!,
                line2 = source.readString(),
                city = source.readString()!!,
                state = source.readString(),
                zip = source.readString(),
                firstName = source.readString(),
                lastName = source.readString(),
                isDeliverable = source.readInt() != 0,
                isPoBox = source.readInt() != 0,
                isMissingSecondaryInfo = source.readInt() != 0,
            )

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }


    /**
     * Chains through the eight-argument constructor, so all three flags become false and both
     * names null.
     */
    constructor(
        line1: String,
        line2: String?,
        city: String,
        state: String?,
        zip: String?
    ) : this(line1, line2, city, state, zip, false, false, false)

    /**
     * Passes null for firstName and lastName to the primary constructor.
     */
    constructor(
        line1: String,
        line2: String?,
        city: String,
        state: String?,
        zip: String?,
        isDeliverable: Boolean,
        isPoBox: Boolean,
        isMissingSecondaryInfo: Boolean
    ) : this(
        line1,
        line2,
        city,
        state,
        zip,
        null,
        null,
        isDeliverable,
        isPoBox,
        isMissingSecondaryInfo
    )

    val streetAddress: String
        get() {
            val builder = StringBuilder()
            // line2 goes on its own line only when non-blank: line1 "A" with line2 "B" gives
            // "A\nB", while a blank line1 with line2 "B" gives "\nB".
            if (!line1.isBlank())
                builder.append(line1)
            if (line2 != null && !line2.isBlank())
                builder.append("\n$line2")
            return builder.toString()
        }

    val cityLine: String
        get() {
            val builder = StringBuilder()
            // Appends city, then ", state", then " zip", each only if non-blank: city "C", state
            // null, zip "Z" gives "C Z", and a blank city with state "S" gives ", S".
            if (!city.isBlank())
                builder.append(city)
            if (state != null && !state.isBlank())
                builder.append(", $state")
            if (zip != null && !zip.isBlank())
                builder.append(" $zip")
            return builder.toString()
        }

    val fullAddress: String
        get() {
            val builder = StringBuilder()
            // streetAddress and cityLine are rebuilt on each access, and the city line gets a
            // newline prefix even when the street part is empty.
            if (!streetAddress.isBlank())
                builder.append(streetAddress)
            if (!cityLine.isBlank())
                builder.append("\n$cityLine")
            return builder.toString()
        }

    val fullName: String
        get() {
            val builder = StringBuilder()
            // Only the last name gets a leading space, so lastName "L" alone yields " L" and both
            // names give "F L".
            if (firstName != null && !firstName.isBlank())
                builder.append(firstName)
            if (lastName != null && !lastName.isBlank())
                builder.append(" $lastName")
            return builder.toString()
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout that CREATOR above and AddressSuggestion's reader rely on,
     * and booleans are written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(line1)
        dest.writeString(line2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeInt(if (isDeliverable) 1 else 0)
        dest.writeInt(if (isPoBox) 1 else 0)
        dest.writeInt(if (isMissingSecondaryInfo) 1 else 0)
    }


}
