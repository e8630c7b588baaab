/*
 * Rebuilds a SecurityCheckStateHolder from a parcel and makes arrays of the holder for the
 * Parcelable machinery.
 */
package app.securitycheck.ui

import android.os.Parcel
import android.os.Parcelable
import com.alleria.securitycheck.impl.SecurityCheckStateHolder
import contact.ContactChannel

internal class SecurityCheckStateHolderCreator : Parcelable.Creator<SecurityCheckStateHolder> {
    override fun newArray(size: Int): Array<SecurityCheckStateHolder?> {
        return arrayOfNulls(size)
    }

    /**
     * Reads in a fixed order: channel name, close title and message ints, nullable contact method,
     * then the tertiary action. A null channel name or action throws, and an unknown channel name
     * makes valueOf throw.
     */
    override fun createFromParcel(parcel: Parcel): SecurityCheckStateHolder {
        return SecurityCheckStateHolder(
            mfaNotificationType = ContactChannel.valueOf(parcel.readString()!!),
            closeTitleRes = parcel.readInt(),
            closeMessageRes = parcel.readInt(),
            initialContactMethod = parcel.readString(),
            tertiaryButtonAction = parcel.readParcelable<com.alleria.securitycheck.api.SecurityCheckTertiaryButtonAction>(SecurityCheckStateHolder::class.java.classLoader)!!,
        )
    }
}
