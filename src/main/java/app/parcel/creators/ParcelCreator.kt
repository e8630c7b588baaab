/*
 * Rebuilds many unrelated parcelable types through one Parcelable.Creator, picking the type by the
 * factoryType number fixed at construction. createFromParcel reads each type's fields straight
 * from the parcel, and newArray returns an array of the same type for the same number, so the two
 * must stay in step. Numbers 0 to 28 have their own branches; every other value, negatives
 * included, falls to the Google Sign-In account.
 */
package app.parcel.creators

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.drawing.ParcelListReader
import app.safeparcel.ParcelReader
import app.views.ParcelableText
import app.wallet4.AtmLimitState
import com.alleria.models.api.atmfee.InNetworkAtmFeeInfo
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.ValsaVexCard
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.models.api.locations.LocationSelectionFlow
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchStateHolder
import com.alleria.rewards.api.galrivia.GalriViaInput
import com.alleria.rewards.api.galrivia.GalriViaOutput
import com.alleria.rewards.api.rewardshistory.HistoryViewType
import com.alleria.rewards.api.rewardshistory.RewardsHistoryInput
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import com.alleria.wallet.atm.impl.limits.ValnoDexOutput
import com.alleria.wallet.atm.impl.limits.ValnoDexStateHolder
import com.alleria.wallet.card.api.welravo.coordinator.WelraVoCoordinatorOutput
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorOutput
import com.alleria.wallet.valsavex.impl.coordinator.ValsaVexCoordinatorStateHolder
import com.alleria.wallet.googlepay.api.coordinator.GooglePayFlowType
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedOutput
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.badge.BadgeState
import com.google.android.gms.common.api.Scope
import com.google.android.gms.maps.model.LatLng
import java.time.YearMonth
import java.util.Locale

/**
 * Each instance serves one type. The cast to T is unchecked, so a factoryType paired with the
 * wrong T is not caught here and fails later with a ClassCastException where the result is used.
 */
internal class ParcelCreator<T>(private val factoryType: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T {
        // A parcel has no field names, so every branch must read in the exact order and encoding
        // its writer used, and one read too many or too few shifts every later value. readInt() !=
        // 0 makes 0 false and any other value, such as 1 or -1, true; each !! throws
        // NullPointerException when a required value reads as null.
        return (when (factoryType) {
            // A stored 1 yields Continue(true) and a stored 0 yields Continue(false).
            0 -> SignUpInstantCardPromptOutput.Continue(source.readInt() != 0)
            // valueOf needs an exact constant name and throws IllegalArgumentException for any
            // other string.
            1 -> ValnoDexOutput.Finish(AtmLimitState.valueOf(source.readString()!!))
            // Seven values in order: a flag, two required AtmLimit values, a required string, an
            // optional fee info, an int and a required string.
            2 -> ValnoDexStateHolder(
                source.readInt() != 0,
                source.readParcelable<AtmLimit>(ValnoDexStateHolder::class.java.classLoader)!!,
                source.readParcelable<AtmLimit>(ValnoDexStateHolder::class.java.classLoader)!!,
                source.readString()!!,
                source.readParcelable<InNetworkAtmFeeInfo>(ValnoDexStateHolder::class.java.classLoader),
                source.readInt(),
                source.readString()!!,
            )
            3 -> ValsaVexCoordinatorInput(
                source.readInt() != 0,
                source.readParcelable<EbtCardAccount>(ValsaVexCoordinatorInput::class.java.classLoader),
            )
            4 -> {
                // The int is read only to move past it; the same object is returned whatever it
                // holds, and the other object-only branches below work the same way.
                source.readInt()
                ValsaVexCoordinatorOutput.Finish
            }
            5 -> {
                source.readInt()
                MoveSpeedOutput.CloseClicked
            }
            6 -> {
                source.readInt()
                MoveSpeedOutput.ContinueClicked
            }
            7 -> {
                source.readInt()
                MoveSpeedOutput.TryInstantClicked
            }
            8 -> {
                val state = ParcelableText(source)
                state.text = "false"
                // Whatever the constructor read, the text ends as the next string in the parcel,
                // which may be null.
                state.text = source.readString()
                state
            }
            // The badge state is read by the library's own creator.
            9 -> BadgeState.State.CREATOR.createFromParcel(source)
            // The nullable Int is a presence int followed by the value only when that int is
            // non-zero: ints 1, 42 give 42, while a lone 0 gives null and consumes one int, not
            // two.
            10 -> ValsaVexCoordinatorStateHolder(
                source.readInt() != 0,
                source.readParcelable<ValsaVexCard>(ValsaVexCoordinatorStateHolder::class.java.classLoader),
                source.readParcelable<EbtCardAccount>(ValsaVexCoordinatorStateHolder::class.java.classLoader),
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString(),
                source.readParcelable<EbtTransferRequestData>(ValsaVexCoordinatorStateHolder::class.java.classLoader),
            )
            11 -> {
                val flow = source.readParcelable<LocationSelectionFlow>(LocationSearchStateHolder::class.java.classLoader)
                // The same presence pattern with a long: an int of 0 gives null and no long is
                // read.
                val longValue = if (source.readInt() == 0) null else source.readLong()
                val text = source.readString()
                // The count precedes the items; a count of 0 skips the loop, and a negative count
                // makes the ArrayList constructor throw IllegalArgumentException.
                val size = source.readInt()
                val locations = ArrayList<SearchLocation>(size)
                var index = 0
                // readParcelableInto returns the index to continue from, and the loop stops only
                // when that equals size, so for size 3 it ends once 3 comes back.
                while (index != size) {
                    index = ParcelListReader.readParcelableInto(LocationSearchStateHolder::class.java, source, locations, index, 1)
                }
                val location = source.readParcelable<SearchLocation>(LocationSearchStateHolder::class.java.classLoader)
                val latLng = source.readParcelable<LatLng>(LocationSearchStateHolder::class.java.classLoader)
                // The flow and text must be non-null here; the trailing int becomes the last
                // Boolean.
                LocationSearchStateHolder(flow!!, longValue, text!!, locations, location, latLng, source.readInt() != 0)
            }
            12 -> {
                // This block is read by headers, not fixed positions: beginRead returns where the
                // block ends, and each field starts with a header int.
                val end = ParcelReader.beginRead(source)
                var text: String? = null
                var number = 0
                // Fields may come in any order or be absent; absent ones keep the defaults null
                // and 0.
                while (source.dataPosition() < end) {
                    val header = source.readInt()
                    // The header's low 16 bits, as a Char, pick the field: 1 fills text, 2 fills
                    // number, and any other id goes to skipUnknown.
                    when (header.toChar()) {
                        '\u0001' -> text = ParcelReader.readStringField(header, source)
                        '\u0002' -> number = ParcelReader.readIntField(header, source)
                        else -> ParcelReader.skipUnknown(header, source)
                    }
                }
                ParcelReader.endRead(end, source)
                Kg.b_2(text, number)
            }
            13 -> GalriViaInput(source.readInt() != 0, source.readInt() != 0)
            14 -> {
                source.readInt()
                GalriViaOutput.BackClicked
            }
            15 -> {
                source.readInt()
                GalriViaOutput.CloseClicked
            }
            16 -> GalriViaOutput.MonthRowClicked(
                source.readParcelable<RewardsHistoryDetailedItem>(GalriViaOutput.MonthRowClicked::class.java.classLoader)!!,
            )
            17 -> GalriViaOutput.YearRowClicked(source.readString()!!)
            18 -> HistoryViewType.Month(
                source.readParcelable<RewardsHistoryDetailedItem>(HistoryViewType.Month::class.java.classLoader)!!,
            )
            // The YearMonth goes through Java serialization.
            19 -> HistoryViewType.Year(source.readSerializable() as YearMonth)
            20 -> {
                // The flag is stored before the history type, the reverse of the constructor's
                // argument order, so these reads must keep this order.
                val flag = source.readInt() != 0
                val historyType = source.readParcelable<HistoryViewType>(RewardsHistoryInput::class.java.classLoader)!!
                RewardsHistoryInput(historyType, flag)
            }
            21 -> {
                source.readInt()
                RewardsHistoryOutput.BackClicked
            }
            22 -> {
                source.readInt()
                RewardsHistoryOutput.CloseClicked
            }
            23 -> RewardsHistoryOutput.MonthRowClicked(
                source.readParcelable<RewardsHistoryDetailedItem>(RewardsHistoryOutput.MonthRowClicked::class.java.classLoader)!!,
            )
            24 -> {
                source.readInt()
                WelraVoCoordinatorOutput.Canceled
            }
            25 -> {
                source.readInt()
                WelraVoCoordinatorOutput.Succeeded
            }
            // Unlike most string branches, this one has no !!, so a null string reaches AddCard as
            // null.
            26 -> GooglePayFlowType.AddCard(source.readString())
            27 -> {
                source.readInt()
                GooglePayFlowType.InitialCardOrder
            }
            28 -> {
                source.readInt()
                GooglePayFlowType.Success
            }
            // The Google Sign-In account is read by the library's own creator.
            else -> GoogleSignInAccount.CREATOR.createFromParcel(source)
        }) as T
    }

    /**
     * Uses the same numbering as createFromParcel; every slot starts null, and a negative size
     * makes the allocation throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        return when (factoryType) {
            0 -> arrayOfNulls<SignUpInstantCardPromptOutput.Continue>(size)
            1 -> arrayOfNulls<ValnoDexOutput.Finish>(size)
            2 -> arrayOfNulls<ValnoDexStateHolder>(size)
            3 -> arrayOfNulls<ValsaVexCoordinatorInput>(size)
            4 -> arrayOfNulls<ValsaVexCoordinatorOutput.Finish>(size)
            5 -> arrayOfNulls<MoveSpeedOutput.CloseClicked>(size)
            6 -> arrayOfNulls<MoveSpeedOutput.ContinueClicked>(size)
            7 -> arrayOfNulls<MoveSpeedOutput.TryInstantClicked>(size)
            8 -> arrayOfNulls<ParcelableText>(size)
            9 -> arrayOfNulls<BadgeState.State>(size)
            10 -> arrayOfNulls<ValsaVexCoordinatorStateHolder>(size)
            11 -> arrayOfNulls<LocationSearchStateHolder>(size)
            12 -> arrayOfNulls<Kg.b_2>(size)
            13 -> arrayOfNulls<GalriViaInput>(size)
            14 -> arrayOfNulls<GalriViaOutput.BackClicked>(size)
            15 -> arrayOfNulls<GalriViaOutput.CloseClicked>(size)
            16 -> arrayOfNulls<GalriViaOutput.MonthRowClicked>(size)
            17 -> arrayOfNulls<GalriViaOutput.YearRowClicked>(size)
            18 -> arrayOfNulls<HistoryViewType.Month>(size)
            19 -> arrayOfNulls<HistoryViewType.Year>(size)
            20 -> arrayOfNulls<RewardsHistoryInput>(size)
            21 -> arrayOfNulls<RewardsHistoryOutput.BackClicked>(size)
            22 -> arrayOfNulls<RewardsHistoryOutput.CloseClicked>(size)
            23 -> arrayOfNulls<RewardsHistoryOutput.MonthRowClicked>(size)
            24 -> arrayOfNulls<WelraVoCoordinatorOutput.Canceled>(size)
            25 -> arrayOfNulls<WelraVoCoordinatorOutput.Succeeded>(size)
            26 -> arrayOfNulls<GooglePayFlowType.AddCard>(size)
            27 -> arrayOfNulls<GooglePayFlowType.InitialCardOrder>(size)
            28 -> arrayOfNulls<GooglePayFlowType.Success>(size)
            else -> arrayOfNulls<GoogleSignInAccount>(size)
        } as Array<T?>
    }
}
