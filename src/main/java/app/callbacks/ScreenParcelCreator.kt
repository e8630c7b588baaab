/*
 * Rebuilds many unrelated Parcelable types from a Parcel and allocates typed arrays for them; the
 * integer kind fixed at construction selects the type in both methods. Each createFromParcel
 * branch reads values in a fixed sequence that has to match the order its type writes them.
 * newArray lists the same kinds, so single objects and arrays agree. Kind 25, kinds above 26 and
 * negative kinds throw IllegalArgumentException from both methods.
 */
package app.callbacks

import android.os.Parcel
import android.os.Parcelable
import personaflow.ViewMode
import app.events3.OfferClusterItem
import app.parcel2.LabelProvider
import app.briradex.coordinator.DeductionType
import app.rewards.model.Offer
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationOutput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationStateHolder
import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorStateHolder
import com.alleria.maps.api.util.RollingMapResultsCache
import com.alleria.models.api.wallet.CardAccount
import com.alleria.onboarding.base.api.persona.PersonaFlowType
import com.alleria.onboarding.base.api.persona.PersonaInput
import com.alleria.onboarding.base.api.persona.PersonaOutput
import com.alleria.onboarding.base.api.persona.PersonaStateHolder
import com.alleria.onboarding.base.api.redirect.SignUpRedirectInput
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.base.api.syvivia.coordinator.SyviViaCoordinatorOutput
import com.alleria.rewards.impl.map.RewardsMapInput
import com.alleria.rewards.impl.map.RewardsMapOutput
import com.alleria.rewards.impl.map.RewardsMapStateHolder
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardOutput
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideStateHolder
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

// One creator shared by many Parcelable types; kind selects which type is read or allocated.
class ScreenParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * The parameter is nullable, yet every branch dereferences it with !!, so a null parcel throws
     * NullPointerException before anything is read.
     */
    override fun createFromParcel(source: Parcel?): Any {
        return when (kind) {
            0 -> {
                // Singleton outputs still consume one int, which keeps the parcel position aligned
                // with whatever follows. The value is discarded, so the same object comes back
                // whatever int was written.
                source!!.readInt()
                EwaConfirmationOutput.BackClicked
            }
            1 -> {
                source!!.readInt()
                EwaConfirmationOutput.CloseClicked
            }
            2 -> {
                // Read in the order the holder writes its fields.
                val intValue = source!!.readInt()
                // The first string is forced non-null with !! below, while the second may stay
                // null.
                val firstText = source.readString()
                // Booleans travel as ints and any nonzero value reads as true, so 1, 2 or -1 all
                // give true.
                val flag = source.readInt() != 0
                val secondText = source.readString()
                // Changing the read order alone would corrupt all four fields.
                EwaConfirmationStateHolder(intValue, firstText!!, flag, secondText)
            }
            // ViewMode is stored by constant name and rebuilt with valueOf, which throws
            // IllegalArgumentException for a name that matches no constant. Three int flags
            // follow, then a string that may be null.
            3 -> PersonaFlowType.Onboarding(
                ViewMode.valueOf(source!!.readString()!!),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()
            )
            4 -> PersonaFlowType.Upgrade(
                ViewMode.valueOf(source!!.readString()!!)
            )
            // The nested flow type is read with this class's loader, and a null result fails at
            // the !!.
            5 -> PersonaInput(
                source!!.readParcelable<PersonaFlowType>(PersonaInput::class.java.classLoader)!!
            )
            6 -> {
                source!!.readInt()
                PersonaOutput.Canceled
            }
            7 -> PersonaOutput.Finished(
                source!!.readString()!!
            )
            8 -> PersonaStateHolder(
                source!!.readString()!!
            )
            // CameraPosition is read with this class's loader and must not be null.
            9 -> RewardsMapInput(
                source!!.readParcelable<CameraPosition>(RewardsMapInput::class.java.classLoader)!!
            )
            10 -> {
                source!!.readInt()
                RewardsMapOutput.BackClicked
            }
            // The Offer is read before its LatLng, and both must be present.
            11 -> RewardsMapOutput.ItemClicked(
                source!!.readParcelable<Offer>(RewardsMapOutput.ItemClicked::class.java.classLoader)!!,
                source.readParcelable<LatLng>(RewardsMapOutput.ItemClicked::class.java.classLoader)!!
            )
            12 -> {
                source!!.readInt()
                RewardsMapOutput.ViewOnlineOffersClicked
            }
            // Three int flags precede the LatLng and the results cache. The cache's element type
            // is erased at runtime, so readParcelable cannot check it.
            13 -> RewardsMapStateHolder(
                source!!.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readParcelable<LatLng>(RewardsMapStateHolder::class.java.classLoader)!!,
                source.readParcelable<RollingMapResultsCache<OfferClusterItem>>(RewardsMapStateHolder::class.java.classLoader)!!
            )
            14 -> {
                source!!.readInt()
                ReplacementCardOutput.CloseClicked
            }
            15 -> {
                source!!.readInt()
                ReplacementCardOutput.ContinueWithCardActivation
            }
            16 -> {
                source!!.readInt()
                ReplacementCardOutput.ContinueWithCardOrder
            }
            // Of the four LabelProvider values, only the fourth may be null. The leading int comes
            // before them and the trailing string after them.
            17 -> ConfettiSuccessInput(
                source!!.readInt(),
                source.readParcelable<LabelProvider>(ConfettiSuccessInput::class.java.classLoader)!!,
                source.readParcelable<LabelProvider>(ConfettiSuccessInput::class.java.classLoader)!!,
                source.readParcelable<LabelProvider>(ConfettiSuccessInput::class.java.classLoader),
                source.readParcelable<LabelProvider>(ConfettiSuccessInput::class.java.classLoader)!!,
                source.readString()!!
            )
            18 -> ConfettiSuccessOutput.ContinueClicked(
                source!!.readString()!!
            )
            // Order is int, double, string, DeductionType by constant name, int flag, string. The
            // enum uses valueOf, so an unknown name throws.
            19 -> BriraDexCoordinatorStateHolder(
                source!!.readInt(),
                source.readDouble(),
                source.readString()!!,
                DeductionType.valueOf(source.readString()!!),
                source.readInt() != 0,
                source.readString()!!
            )
            // The first field is a nullable Int written as a presence flag: ints 1, 42 read as 42,
            // while a lone 0 reads as null and the next read starts the first string. The two
            // strings, the list and two more strings follow, and only those last two strings may
            // be null.
            20 -> SignUpRedirectInput(
                if (source!!.readInt() == 0) null else source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.createStringArrayList()!!,
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )
            21 -> {
                source!!.readInt()
                SignUpRedirectOutput.ButtonClicked
            }
            22 -> {
                source!!.readInt()
                SignUpRedirectOutput.CloseClicked
            }
            23 -> {
                source!!.readInt()
                SignUpRedirectOutput.GetHelpClicked
            }
            // The card account must be present; a null parcelable fails at the !!.
            24 -> BillPayGuideStateHolder(
                source!!.readParcelable<CardAccount>(BillPayGuideStateHolder::class.java.classLoader)!!
            )
            // Same one-int pattern as the other singleton outputs.
            26 -> {
                source!!.readInt()
                SyviViaCoordinatorOutput.Success
            }
            // Kinds 25, 27 and 28 were the fragment library's own saved-state types (back stack
            // records, fragment manager state) merged in here; the library reads those itself.
            else -> throw IllegalArgumentException("No parcelable of kind $kind")
        }
    }

    /**
     * Each branch allocates an array of its kind's own class, so storing another type later throws
     * ArrayStoreException. The cast to Array<Any?> only fits the Creator<Any> signature and leaves
     * the runtime type unchanged. A negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<EwaConfirmationOutput.BackClicked>(size)
            1 -> arrayOfNulls<EwaConfirmationOutput.CloseClicked>(size)
            2 -> arrayOfNulls<EwaConfirmationStateHolder>(size)
            3 -> arrayOfNulls<PersonaFlowType.Onboarding>(size)
            4 -> arrayOfNulls<PersonaFlowType.Upgrade>(size)
            5 -> arrayOfNulls<PersonaInput>(size)
            6 -> arrayOfNulls<PersonaOutput.Canceled>(size)
            7 -> arrayOfNulls<PersonaOutput.Finished>(size)
            8 -> arrayOfNulls<PersonaStateHolder>(size)
            9 -> arrayOfNulls<RewardsMapInput>(size)
            10 -> arrayOfNulls<RewardsMapOutput.BackClicked>(size)
            11 -> arrayOfNulls<RewardsMapOutput.ItemClicked>(size)
            12 -> arrayOfNulls<RewardsMapOutput.ViewOnlineOffersClicked>(size)
            13 -> arrayOfNulls<RewardsMapStateHolder>(size)
            14 -> arrayOfNulls<ReplacementCardOutput.CloseClicked>(size)
            15 -> arrayOfNulls<ReplacementCardOutput.ContinueWithCardActivation>(size)
            16 -> arrayOfNulls<ReplacementCardOutput.ContinueWithCardOrder>(size)
            17 -> arrayOfNulls<ConfettiSuccessInput>(size)
            18 -> arrayOfNulls<ConfettiSuccessOutput.ContinueClicked>(size)
            19 -> arrayOfNulls<BriraDexCoordinatorStateHolder>(size)
            20 -> arrayOfNulls<SignUpRedirectInput>(size)
            21 -> arrayOfNulls<SignUpRedirectOutput.ButtonClicked>(size)
            22 -> arrayOfNulls<SignUpRedirectOutput.CloseClicked>(size)
            23 -> arrayOfNulls<SignUpRedirectOutput.GetHelpClicked>(size)
            24 -> arrayOfNulls<BillPayGuideStateHolder>(size)
            26 -> arrayOfNulls<SyviViaCoordinatorOutput.Success>(size)
            else -> throw IllegalArgumentException("No parcelable of kind $kind")
        } as Array<Any?>
    }
}
