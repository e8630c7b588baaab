/*
 * Rebuilds one of thirty kinds of value from a Parcel, and the constructor index fixes which kind
 * for both methods. createFromParcel reads fields in the order they were written, and newArray
 * allocates an array of the class that the same index builds. Singleton values still take up one
 * int in the parcel. Each nullable Int is stored as a flag int, which is followed by the value
 * only when the flag is nonzero.
 */
package app.contract

import android.os.Parcel
import android.os.Parcelable
import com.alleria.applaunch.api.DeepLinkPayload
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput
import com.alleria.wallet.atm.api.limits.coordinator.ValnoDexCoordinatorOutput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareInput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellInput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellOutput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellStateHolder
import workplace.effects.OrganizationSearchFlowType
import app.wallet4.AtmLimitState
import com.alleria.models.api.plaid.PlaidConnection
import java.io.File

/**
 * Parcelable creator shared by several types; the index selects which type is read.
 */
class NavigationParcelCreator(private val index: Int) : Parcelable.Creator<Any> {
    /**
     * Kotlin evaluates constructor arguments left to right, so the order of the read calls in each
     * branch is the parcel layout. Reordering the reads, or reordering the constructor's
     * parameters, would shift every later field.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (index) {
            // This singleton has no fields, but one int is read and discarded so the parcel
            // position moves past it before the shared object is returned.
            0 -> {
                parcel.readInt()
                LocationSearchOutput.BackClicked
            }
            1 -> LocationSearchOutput.LocationSelected(parcel.readString())
            2 -> LocationSearchOutput.SsoLocationSelected(parcel.readString(), parcel.readString())
            // A null string becomes empty through orEmpty here and in the next branch, while the
            // LocationSearchOutput branches above pass null through.
            3 -> DeepLinkPayload.DeepLinkPathJson(parcel.readString().orEmpty())
            4 -> DeepLinkPayload.UnknownDeepLink(parcel.readString().orEmpty())
            // Five ints go to the five constructor arguments in the order they sit in the parcel.
            5 -> AnimationType.Custom(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
            // The also form returns Present after the read, which is the same effect as the block
            // form in branch 0.
            6 -> AnimationType.Present.also {
                parcel.readInt()
            }
            7 -> AnimationType.Push.also {
                parcel.readInt()
            }
            // valueOf throws IllegalArgumentException for a name that matches no constant, and the
            // !! throws when the string is null.
            8 -> OrganizationSearchInput(OrganizationSearchFlowType.valueOf(parcel.readString()!!))
            9 -> {
                parcel.readInt()
                OrganizationSearchOutput.BackClicked
            }
            // The nested value is read with this output class's class loader, and the !! throws if
            // the parcel held null there.
            10 -> OrganizationSearchOutput.ContinueFromOrganizationSearch(parcel.readParcelable(OrganizationSearchOutput.ContinueFromOrganizationSearch::class.java.classLoader)!!)
            11 -> OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect(parcel.readString()!!, parcel.readParcelable(OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect::class.java.classLoader)!!)
            12 -> OrganizationSearchOutput.ContinueFromOrganizationSearchToSso(parcel.readString()!!, parcel.readParcelable(OrganizationSearchOutput.ContinueFromOrganizationSearchToSso::class.java.classLoader)!!)
            13 -> OrganizationSearchOutput.SkipOrganizationSearch.also {
                parcel.readInt()
            }
            14 -> ValnoDexCoordinatorOutput.Finish(AtmLimitState.valueOf(parcel.readString()!!))
            // Each boolean is any nonzero int. The nullable Int reads a flag first and reads a
            // value only when the flag is nonzero. For example, the ints 3,1,0,7,1,42,0 give (3,
            // true, false, 7, 42, false), and 3,1,0,7,0,0 give null in the fifth slot.
            15 -> DirectDepositShareInput(parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt().takeIf{ it != 0 } ?. run { parcel.readInt() }, parcel.readInt() != 0)
            16 -> {
                parcel.readInt()
                DirectDepositShareOutput.BackClicked
            }
            17 -> {
                parcel.readInt()
                DirectDepositShareOutput.CloseClicked
            }
            18 -> DirectDepositShareOutput.FileSubmitted(parcel.readString())
            // Both nullable Ints use a flag and then an optional value, and a plain int comes
            // last. For example, the ints 0,1,5,9 give (null, 5, 9).
            19 -> DirectDepositShareOutput.NavigateToEmailEntry(parcel.readInt().takeIf{ it != 0 } ?. run { parcel.readInt() }, parcel.readInt().takeIf{ it != 0 } ?. run { parcel.readInt() }, parcel.readInt())
            20 -> DirectDepositShareOutput.NavigateToPercentSelection(parcel.readInt().takeIf{ it != 0 } ?. run { parcel.readInt() })
            21 -> DirectDepositShareOutput.ShareOptionSelected.also {
                parcel.readInt()
            }
            // The two serialized values are cast to File?, so any other deserialized type throws
            // ClassCastException. Two flagged nullable Ints follow the second file.
            22 -> DirectDepositShareStateHolder(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readSerializable() as File?, parcel.readSerializable() as File?, parcel.readInt().takeIf{ it != 0 } ?. run { parcel.readInt() }, parcel.readInt().takeIf{ it != 0 } ?. run { parcel.readInt() }, parcel.readInt() != 0, parcel.readInt() != 0)
            23 -> OrgSearchDeepLink(parcel.readString())
            // The PlaidConnection is read with a non-null assertion, so a null entry throws.
            24 -> InstantTransferUpsellInput(parcel.readParcelable<PlaidConnection>(InstantTransferUpsellInput::class.java.classLoader)!!)
            25 -> InstantTransferUpsellOutput.Cancel.also {
                parcel.readInt()
            }
            26 -> InstantTransferUpsellOutput.UseInstant.also {
                parcel.readInt()
            }
            27 -> InstantTransferUpsellOutput.Wait.also {
                parcel.readInt()
            }
            28 -> InstantTransferUpsellStateHolder(parcel.readParcelable<PlaidConnection>(InstantTransferUpsellStateHolder::class.java.classLoader)!!)
            else -> {
                parcel.readInt()
                SignUpInstantCardPromptOutput.BackClicked
            }
        }
    }

    /**
     * Each array's element type must match the class that createFromParcel builds for the same
     * index. Changing one method's table without the other would break that match.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (index) {
            0 -> arrayOfNulls<LocationSearchOutput.BackClicked>(size)
            1 -> arrayOfNulls<LocationSearchOutput.LocationSelected>(size)
            2 -> arrayOfNulls<LocationSearchOutput.SsoLocationSelected>(size)
            3 -> arrayOfNulls<DeepLinkPayload.DeepLinkPathJson>(size)
            4 -> arrayOfNulls<DeepLinkPayload.UnknownDeepLink>(size)
            5 -> arrayOfNulls<AnimationType.Custom>(size)
            6 -> arrayOfNulls<AnimationType.Present>(size)
            7 -> arrayOfNulls<AnimationType.Push>(size)
            8 -> arrayOfNulls<OrganizationSearchInput>(size)
            9 -> arrayOfNulls<OrganizationSearchOutput.BackClicked>(size)
            10 -> arrayOfNulls<OrganizationSearchOutput.ContinueFromOrganizationSearch>(size)
            11 -> arrayOfNulls<OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect>(size)
            12 -> arrayOfNulls<OrganizationSearchOutput.ContinueFromOrganizationSearchToSso>(size)
            13 -> arrayOfNulls<OrganizationSearchOutput.SkipOrganizationSearch>(size)
            14 -> arrayOfNulls<ValnoDexCoordinatorOutput.Finish>(size)
            15 -> arrayOfNulls<DirectDepositShareInput>(size)
            16 -> arrayOfNulls<DirectDepositShareOutput.BackClicked>(size)
            17 -> arrayOfNulls<DirectDepositShareOutput.CloseClicked>(size)
            18 -> arrayOfNulls<DirectDepositShareOutput.FileSubmitted>(size)
            19 -> arrayOfNulls<DirectDepositShareOutput.NavigateToEmailEntry>(size)
            20 -> arrayOfNulls<DirectDepositShareOutput.NavigateToPercentSelection>(size)
            21 -> arrayOfNulls<DirectDepositShareOutput.ShareOptionSelected>(size)
            22 -> arrayOfNulls<DirectDepositShareStateHolder>(size)
            23 -> arrayOfNulls<OrgSearchDeepLink>(size)
            24 -> arrayOfNulls<InstantTransferUpsellInput>(size)
            25 -> arrayOfNulls<InstantTransferUpsellOutput.Cancel>(size)
            26 -> arrayOfNulls<InstantTransferUpsellOutput.UseInstant>(size)
            27 -> arrayOfNulls<InstantTransferUpsellOutput.Wait>(size)
            28 -> arrayOfNulls<InstantTransferUpsellStateHolder>(size)
            else -> arrayOfNulls<SignUpInstantCardPromptOutput.BackClicked>(size)
        }
    }
}
