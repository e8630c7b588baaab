/*
 * Rebuilds the claim-account coordinator input or state holder from a Parcel. Values are read by
 * position, so they must come in exactly the order they were written.
 */
package app.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import app.parcel7.ParcelableString
import com.alleria.models.api.wallet.AccountReservation
import com.alleria.onboarding.base.api.terms.TermsData
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorInput
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorStateHolder

// Shared creator: type 0 reads a ClaimAccountCoordinatorInput, any other type a ClaimAccountCoordinatorStateHolder
class ClaimAccountCoordinatorCreator(val creatorType: Int) : Parcelable.Creator<Any> {

    /**
     * The state holder reads a ParcelableString, a nullable string, a nullable AccountReservation,
     * a nullable string, two strings that must be non-null (the !! throws on null) and a nullable
     * TermsData. The first cast is non-null, so a null there throws.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (creatorType) {
            0 -> ClaimAccountCoordinatorInput(
                parcel.readParcelable<Parcelable>(ClaimAccountCoordinatorInput::class.java.classLoader) as ParcelableString
            )
            else -> ClaimAccountCoordinatorStateHolder(
                parcel.readParcelable<Parcelable>(ClaimAccountCoordinatorStateHolder::class.java.classLoader) as ParcelableString,
                parcel.readString(),
                parcel.readParcelable<Parcelable>(ClaimAccountCoordinatorStateHolder::class.java.classLoader) as AccountReservation?,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Parcelable>(ClaimAccountCoordinatorStateHolder::class.java.classLoader) as TermsData?,
            )
        }
    }

    /**
     * The array is allocated with the concrete element type and then cast to Array<Any?>. JVM
     * arrays are covariant, so the returned array keeps its real component type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (creatorType) {
            0 -> arrayOfNulls<ClaimAccountCoordinatorInput>(size)
            else -> arrayOfNulls<ClaimAccountCoordinatorStateHolder>(size)
        } as Array<Any?>
    }
}
