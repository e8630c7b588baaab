/*
 * Rebuilds many unrelated model types from a Parcel through one Parcelable.Creator, and the
 * integer given at construction picks the type. createFromParcel and newArray switch on the same
 * number, so branch N in one must name the same class as branch N in the other. Each branch reads
 * primitives, strings, enum names and nested parcelables in a fixed order that has to mirror how
 * the object was written. One extra or missing read shifts every later field. Branches 0 to 28 are
 * explicit, and any other number lands in the else branch of both methods.
 */
package app.parcel5

import android.os.Parcel
import android.os.Parcelable
import surcharge.SurchargeType
import app.confetti.AccountStatusType
import app.connection.ConnectionInfo
import app.connection.ConnectionStatus
import app.drawing.ParcelListReader
import app.expiring.ExpiringItemGroup
import com.google.android.gms.common.Feature as ExpiringItem
import app.indexed.IndexedParcelable
import app.safeparcel.ParcelReader
import app.wallet.cardactivation.CardActivationKind
import com.alleria.account.updateaddress.api.selmezo.SelmeZoInput
import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput
import com.alleria.ewa.manualpayback.impl.coordinator.ManualPaybackCoordinatorInput
import com.alleria.ewa.manualpayback.impl.coordinator.ManualPaybackCoordinatorStateHolder
import com.alleria.models.api.mastercard.Atm
import com.alleria.models.api.mastercard.Merchant
import com.alleria.models.api.profile.Address
import com.alleria.onboarding.base.impl.syvivia.emailverificationsent.EmailVerificationSentInput
import com.alleria.onboarding.base.impl.syvivia.emailverificationsent.EmailVerificationSentOutput
import com.alleria.signature.impl.utils.SignEvent
import com.alleria.wallet.cardactivation.impl.selection.CardOrderSelectionOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycPrecursorOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusOutput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState
import com.alleria.wallet.onboarding.api.signup.walletrequirements.WalletRequirementsCoordinatorOutput
import java.util.ArrayList

/**
 * creatorType is set once and never reassigned, so an instance builds the same class on every
 * call.
 */
class MixedParcelCreator(private val creatorType: Int) : Parcelable.Creator<Any> {

    /**
     * Reads start at the parcel's current position and stop after the last field of the chosen
     * type. Whatever reads the same parcel next depends on each branch consuming exactly the bytes
     * written for it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): Any {
        // Any creatorType above 28 falls to the else branch and yields
        // SelmeZoOutput.CloseClicked.
        return when (creatorType) {
            0 -> {
                // The int is read and ignored only to move past it, and the singleton returned is
                // the same whatever its value. Types 3, 4, 19, 21 and 28 and the else branch do
                // the same.
                parcel.readInt()
                CardOrderSelectionOutput.CloseClicked
            }
            1 -> {
                // The enum is stored by constant name. A null string throws at the !!, and a name
                // with no matching CardActivationKind constant makes valueOf throw
                // IllegalArgumentException.
                val kind = CardActivationKind.valueOf(parcel.readString()!!)
                CardOrderSelectionOutput.Continue(kind)
            }
            2 -> {
                // Booleans travel as ints here and throughout: 0 gives false, and any other value,
                // such as 1 or -1, gives true.
                val z = parcel.readInt() != 0
                KycPrecursorInput(z)
            }
            3 -> {
                parcel.readInt()
                KycPrecursorOutput.CloseClicked
            }
            4 -> {
                parcel.readInt()
                KycPrecursorOutput.ContinueClicked
            }
            5 -> {
                // The nested view state is read with its class-name prefix using this class's
                // loader; if null was written, the !! below throws NullPointerException.
                val status = parcel.readParcelable<KycStatusViewState>(KycStatusInput::class.java.classLoader)
                val type = AccountStatusType.valueOf(parcel.readString()!!)
                KycStatusInput(status!!, type)
            }
            6 -> {
                val status = parcel.readParcelable<KycStatusViewState>(KycStatusOutput.CloseClicked::class.java.classLoader)
                KycStatusOutput.CloseClicked(status!!)
            }
            7 -> {
                val status = parcel.readParcelable<KycStatusViewState>(KycStatusOutput.ContinueClicked::class.java.classLoader)
                KycStatusOutput.ContinueClicked(status!!)
            }
            8 -> {
                val status = parcel.readParcelable<KycStatusViewState>(KycStatusOutput.TertiaryClicked::class.java.classLoader)
                KycStatusOutput.TertiaryClicked(status!!)
            }
            9 -> {
                // AdditionalInfo reads three ints, two nullable ints, one more int and two
                // booleans, in constructor argument order.
                val readInt = parcel.readInt()
                val readInt1 = parcel.readInt()
                val readInt2 = parcel.readInt()
                // A nullable Int is a flag int followed by the value only when the flag is
                // nonzero. A flag of 0 yields null and reads nothing more, while 1 then 42 yields
                // 42. The next field uses the same layout with the test written the other way
                // round.
                val integer = if (parcel.readInt() == 0) null else parcel.readInt()
                val integer1 = if (parcel.readInt() != 0) parcel.readInt() else null
                val readInt3 = parcel.readInt()
                val z = parcel.readInt() != 0
                val z1 = parcel.readInt() != 0
                KycStatusViewState.AdditionalInfo(readInt, readInt1, readInt2, integer, integer1, readInt3, z, z1)
            }
            10 -> {
                val readInt = parcel.readInt()
                val readInt1 = parcel.readInt()
                val readInt2 = parcel.readInt()
                val readInt3 = parcel.readInt()
                val readInt4 = parcel.readInt()
                val z = parcel.readInt() != 0
                // The string is read as nullable and only forced non-null at the constructor, so a
                // null here throws there.
                val s = parcel.readString()
                // Read order puts the string after the boolean, as in the constructor.
                KycStatusViewState.Failed(readInt, readInt1, readInt2, readInt3, readInt4, z, s!!)
            }
            11 -> {
                val readInt = parcel.readInt()
                val readInt1 = parcel.readInt()
                val readInt2 = parcel.readInt()
                val readInt3 = parcel.readInt()
                val z = parcel.readInt() != 0
                val z1 = parcel.readInt() != 0
                // Both strings are required, and a null in either throws at the constructor call.
                val s = parcel.readString()
                val s1 = parcel.readString()
                KycStatusViewState.NeedsReview(readInt, readInt1, readInt2, readInt3, z, z1, s!!, s1!!)
            }
            12 -> {
                val readInt = parcel.readInt()
                val readInt1 = parcel.readInt()
                val readInt2 = parcel.readInt()
                val readInt3 = parcel.readInt()
                val z = parcel.readInt() != 0
                val z1 = parcel.readInt() != 0
                KycStatusViewState.StillProcessing(readInt, readInt1, readInt2, readInt3, z, z1)
            }
            13 -> {
                val readInt = parcel.readInt()
                val readInt1 = parcel.readInt()
                val readInt2 = parcel.readInt()
                val readInt3 = parcel.readInt()
                val z = parcel.readInt() != 0
                val z1 = parcel.readInt() != 0
                val s = parcel.readString()
                val s1 = parcel.readString()
                val s2 = parcel.readString()
                val s3 = parcel.readString()
                KycStatusViewState.UnderAge(readInt, readInt1, readInt2, readInt3, z, z1, s!!, s1!!, s2!!, s3!!)
            }
            14 -> {
                val readInt = parcel.readInt()
                // The element count comes first. ArrayList throws IllegalArgumentException for a
                // negative count, and a count of 0 skips the loop and gives an empty list.
                val list = ArrayList<Any?>(readInt)
                var i = 0
                // The loop takes the index returned by addParcelable and exits only when it equals
                // the count exactly, so an index that stepped past the count would keep it
                // running.
                while (i != readInt) {
                    i = ParcelListReader.addParcelable(ManualPaybackCoordinatorInput::class.java, parcel, list, i, 1)
                }
                // The cast is unchecked because generic types are erased, so no element is
                // verified to be a Parcelable here.
                ManualPaybackCoordinatorInput(list as ArrayList<Parcelable>)
            }
            15 -> {
                val readInt = parcel.readInt()
                val list = ArrayList<Any?>(readInt)
                var i = 0
                while (i != readInt) {
                    i = ParcelListReader.addParcelable(ManualPaybackCoordinatorStateHolder::class.java, parcel, list, i, 1)
                }
                ManualPaybackCoordinatorStateHolder(list as ArrayList<Parcelable>)
            }
            16 -> {
                val s = parcel.readString()
                // Address is read inline through its CREATOR with no class-name prefix, unlike the
                // readParcelable calls in types 25 to 27, so the two layouts are not
                // interchangeable.
                val address = Address.CREATOR.createFromParcel(parcel)
                // The two doubles follow the address and come before the boolean ints, in
                // constructor order.
                val readDouble = parcel.readDouble()
                val readDouble1 = parcel.readDouble()
                val z = parcel.readInt() != 0
                val z1 = parcel.readInt() != 0
                // For this nullable enum, a flag int of 0 means null and no name follows.
                // Otherwise the constant name is read and resolved with valueOf.
                val surchargeType = if (parcel.readInt() == 0) null else SurchargeType.valueOf(parcel.readString()!!)
                // The last string may be null and goes to the constructor as read.
                val s1 = parcel.readString()
                Atm(s!!, address, readDouble, readDouble1, z, z1, surchargeType, s1)
            }
            17 -> {
                val s = parcel.readString()
                val address = Address.CREATOR.createFromParcel(parcel)
                val readDouble = parcel.readDouble()
                val readDouble1 = parcel.readDouble()
                Merchant(s!!, address, readDouble, readDouble1)
            }
            18 -> {
                val s = parcel.readString()
                EmailVerificationSentInput(s!!)
            }
            19 -> {
                parcel.readInt()
                EmailVerificationSentOutput.Finish
            }
            20 -> {
                val readLong = parcel.readLong()
                val readInt = parcel.readInt()
                val readFloat = parcel.readFloat()
                val readFloat1 = parcel.readFloat()
                // Fields are read long, int, float, float, the constructor's order.
                SignEvent(readLong, readInt, readFloat, readFloat1)
            }
            21 -> {
                parcel.readInt()
                WalletRequirementsCoordinatorOutput.Success
            }
            22 -> {
                // Type 22 uses a tagged layout instead of a fixed order: the header read returns
                // the end position that bounds the field loop below.
                val end = ParcelReader.readObjectHeader(parcel)
                var s: String? = null
                var s1: String? = null
                var s2: String? = null
                var list: ArrayList<ExpiringItem>? = null
                var nested: ExpiringItemGroup? = null
                // Fields absent from the parcel keep these defaults: 0 for the int and null for
                // the rest.
                var i1 = 0
                // Fields may arrive in any order, and a field id seen twice overwrites the earlier
                // value. Ids without a case here, such as 2 or 5, go through skipField so the loop
                // keeps going.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // the low 16 bits of the header hold the field id
                    when (header and 0xFFFF) {
                        1 -> i1 = ParcelReader.readInt(header, parcel)
                        3 -> s = ParcelReader.readString(header, parcel)
                        4 -> s1 = ParcelReader.readString(header, parcel)
                        6 -> s2 = ParcelReader.readString(header, parcel)
                        // The nested group is itself built by ExpiringItemGroup.CREATOR, so groups
                        // can contain groups.
                        7 -> nested = ParcelReader.readParcelable(parcel, header, ExpiringItemGroup.CREATOR) as ExpiringItemGroup?
                        8 -> list = ParcelReader.readTypedList(parcel, header, ExpiringItem.CREATOR)
                        else -> ParcelReader.skipField(header, parcel)
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel)
                ExpiringItemGroup(i1, s, s1, s2, list, nested)
            }
            23 -> {
                // The wrapped parcelable may be null and is passed through as read, with the int
                // read after it.
                val parcelable = parcel.readParcelable<Parcelable>(IndexedParcelable::class.java.classLoader)
                val readInt = parcel.readInt()
                IndexedParcelable(parcelable, readInt)
            }
            24 -> {
                val parcelable = parcel.readParcelable<Parcelable>(ConnectionInfo::class.java.classLoader)
                val readInt = parcel.readInt()
                val z = parcel.readInt() != 0
                // A null status string becomes empty and, like any name not listed, maps to
                // Connected. For example, "Disconnected" gives Disconnected and "Paused" gives
                // Connected.
                val status = when (parcel.readString() ?: "") {
                    "Reconnecting" -> ConnectionStatus.Reconnecting
                    "Reconnected" -> ConnectionStatus.Reconnected
                    "Disconnected" -> ConnectionStatus.Disconnected
                    else -> ConnectionStatus.Connected
                }
                ConnectionInfo(parcelable, readInt, z, status)
            }
            25 -> {
                // Types 25 to 27 read the Address with its class-name prefix, and a null Address
                // makes the !! throw.
                val address = parcel.readParcelable<Address>(SelmeZoInput.AddressUpdate::class.java.classLoader)
                val z = parcel.readInt() != 0
                SelmeZoInput.AddressUpdate(address!!, z)
            }
            26 -> {
                val address = parcel.readParcelable<Address>(SelmeZoInput.CardReorder::class.java.classLoader)
                // Three boolean ints follow the address, read in constructor order. Types 26 and
                // 27 share this layout but build different classes.
                val z = parcel.readInt() != 0
                val z1 = parcel.readInt() != 0
                val z2 = parcel.readInt() != 0
                SelmeZoInput.CardReorder(address!!, z, z1, z2)
            }
            27 -> {
                val address = parcel.readParcelable<Address>(SelmeZoInput.Onboarding::class.java.classLoader)
                val z = parcel.readInt() != 0
                val z1 = parcel.readInt() != 0
                val z2 = parcel.readInt() != 0
                SelmeZoInput.Onboarding(address!!, z, z1, z2)
            }
            28 -> {
                parcel.readInt()
                SelmeZoOutput.BackClicked
            }
            else -> {
                // Negative creatorType values land here too and consume one int like the other
                // singleton branches.
                parcel.readInt()
                SelmeZoOutput.CloseClicked
            }
        }
    }

    /**
     * Allocates a typed array of the class createFromParcel builds for this creatorType, so the
     * array carries the concrete element type. Every slot starts as null, and a negative size
     * throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (creatorType) {
            0 -> { arrayOfNulls<CardOrderSelectionOutput.CloseClicked>(size) }
            1 -> { arrayOfNulls<CardOrderSelectionOutput.Continue>(size) }
            2 -> { arrayOfNulls<KycPrecursorInput>(size) }
            3 -> { arrayOfNulls<KycPrecursorOutput.CloseClicked>(size) }
            4 -> { arrayOfNulls<KycPrecursorOutput.ContinueClicked>(size) }
            5 -> { arrayOfNulls<KycStatusInput>(size) }
            6 -> { arrayOfNulls<KycStatusOutput.CloseClicked>(size) }
            7 -> { arrayOfNulls<KycStatusOutput.ContinueClicked>(size) }
            8 -> { arrayOfNulls<KycStatusOutput.TertiaryClicked>(size) }
            9 -> { arrayOfNulls<KycStatusViewState.AdditionalInfo>(size) }
            10 -> { arrayOfNulls<KycStatusViewState.Failed>(size) }
            11 -> { arrayOfNulls<KycStatusViewState.NeedsReview>(size) }
            12 -> { arrayOfNulls<KycStatusViewState.StillProcessing>(size) }
            13 -> { arrayOfNulls<KycStatusViewState.UnderAge>(size) }
            14 -> { arrayOfNulls<ManualPaybackCoordinatorInput>(size) }
            15 -> { arrayOfNulls<ManualPaybackCoordinatorStateHolder>(size) }
            16 -> { arrayOfNulls<Atm>(size) }
            17 -> { arrayOfNulls<Merchant>(size) }
            18 -> { arrayOfNulls<EmailVerificationSentInput>(size) }
            19 -> { arrayOfNulls<EmailVerificationSentOutput.Finish>(size) }
            20 -> { arrayOfNulls<SignEvent>(size) }
            21 -> { arrayOfNulls<WalletRequirementsCoordinatorOutput.Success>(size) }
            22 -> { arrayOfNulls<ExpiringItemGroup>(size) }
            23 -> { arrayOfNulls<IndexedParcelable>(size) }
            24 -> { arrayOfNulls<ConnectionInfo>(size) }
            25 -> { arrayOfNulls<SelmeZoInput.AddressUpdate>(size) }
            26 -> { arrayOfNulls<SelmeZoInput.CardReorder>(size) }
            27 -> { arrayOfNulls<SelmeZoInput.Onboarding>(size) }
            28 -> { arrayOfNulls<SelmeZoOutput.BackClicked>(size) }
            else -> { arrayOfNulls<SelmeZoOutput.CloseClicked>(size) }
        }
    }

}
