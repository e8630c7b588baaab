/*
 * Rebuilds sign-up navigation reasons and coordinator state from a Parcel, choosing which type to
 * produce by a kind number fixed at construction. One creator instance serves one type: kinds 0, 1
 * and 2 map to the three navigation reasons and any other value maps to
 * SignUpCoordinatorStateHolder, in both newArray and createFromParcel. Values are read in a fixed
 * order, so any change to the writing side must be mirrored here.
 */
package onboarding.signup

import android.os.Parcel
import android.os.Parcelable
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason.ActivateInstantCardDeepLink
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason.ManualSignUp
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason.OrgSearchDeepLink as OrgSearchReason
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

/**
 * The kind selects the produced type, and values outside 0 to 2 fall through to the state holder,
 * so kind 7, for example, builds a SignUpCoordinatorStateHolder.
 */
class NavigationStateParcelCreator(
    private val kind: Int,
) : Parcelable.Creator<Any> {
    /**
     * The cast only silences the compiler, and the typed array still rejects elements of other
     * types at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> =
        when (kind) {
            0 -> arrayOfNulls<ActivateInstantCardDeepLink>(size)
            1 -> arrayOfNulls<ManualSignUp>(size)
            2 -> arrayOfNulls<OrgSearchReason>(size)
            else -> arrayOfNulls<SignUpCoordinatorStateHolder>(size)
        } as Array<Any?>

    /**
     * Reads must match the exact order and count of the values written for the same kind, since a
     * Parcel stores no field names.
     */
    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
            0 -> ActivateInstantCardDeepLink(
                parcel.readParcelable(
                    ActivateInstantCardDeepLink::class.java.classLoader,
                ),
            )

            1 -> {
                // Consumes one int that carries no data for ManualSignUp, keeping the parcel
                // position aligned before the shared object is returned.
                parcel.readInt()
                ManualSignUp
            }

            2 -> OrgSearchReason(
                parcel.readParcelable(
                    OrgSearchReason::class.java.classLoader,
                ),
            )

            else -> {
                // A zero flag means orgId is null and no long follows, while a nonzero flag means
                // a long is read next; booleans are stored as ints, and any nonzero value reads as
                // true.
                SignUpCoordinatorStateHolder(
                    orgId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    locationId = parcel.readString(),
                    email = parcel.readString(),
                    firstName = parcel.readString(),
                    lastName = parcel.readString(),
                    phoneNumber = parcel.readString(),
                    postalCode = parcel.readString(),
                    alreadyHasCard = parcel.readInt() != 0,
                    activateCardInput = parcel.readParcelable(
                        SignUpCoordinatorStateHolder::class.java.classLoader,
                    ),
                    isUsingLocationLink = parcel.readInt() != 0,
                    isPasscodeConfirmed = parcel.readInt() != 0,
                    orgSearchDeepLink = parcel.readParcelable(
                        SignUpCoordinatorStateHolder::class.java.classLoader,
                    ),
                    instantCardLookUpResult = parcel.readParcelable(
                        SignUpCoordinatorStateHolder::class.java.classLoader,
                    ),
                    passcode = parcel.readString(),
                    selectedOrgName = parcel.readString(),
                    selectedOrgLogoUrl = parcel.readString(),
                    termsData = parcel.readParcelable(
                        SignUpCoordinatorStateHolder::class.java.classLoader,
                    ),
                    hasAcceptedTerms = parcel.readInt() != 0,
                )
            }
        }
}
