/*
 * Rebuilds coordinator inputs or state holders from a parcel, choosing the type by kind; fields
 * must be read in the order they were written.
 */
package app.support.nav

import android.os.Parcel
import android.os.Parcelable

import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorInput
import com.alleria.support.impl.coordinator.ContactSupportCoordinatorStateHolder

// Kind 0 creates ContactSupportCoordinatorInput, any other kind ContactSupportCoordinatorStateHolder.
class ContactSupportParcelCreator(
    private val kind: Int,
) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any {
        return when (kind) {
            // Reads a string that must not be null, then a nullable string, then an int where any
            // non-zero value means true; a null first string throws.
            0 -> ContactSupportCoordinatorInput(
                source.readString()!!,
                source.readString(),
                source.readInt() != 0,
            )

            else -> ContactSupportCoordinatorStateHolder(
                source.readString()!!,
                source.readString(),
                source.readInt() != 0,
                source.readParcelable<OrganizationSettings>(ContactSupportCoordinatorStateHolder::class.java.classLoader)!!,
            )
        }
    }

    /**
     * The runtime array keeps the concrete element type, so with kind 0 and size 3 it holds three
     * null ContactSupportCoordinatorInput slots.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<ContactSupportCoordinatorInput>(size) as Array<Any?>
            else -> arrayOfNulls<ContactSupportCoordinatorStateHolder>(size) as Array<Any?>
        }
    }
}
