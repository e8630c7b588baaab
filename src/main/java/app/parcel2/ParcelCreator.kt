/*
 * Rebuilds objects of many unrelated types from parcel bytes through one Parcelable.Creator, and
 * the constructor's kind picks the type. createFromParcel and newArray switch on the same
 * numbering, so the two must stay in step. Plain-parcel kinds read values by position, in exactly
 * the order the writer wrote them. Kinds 11 to 16 and 23 read the SafeParcel layout instead: an
 * object header that yields an end position, then tagged fields in any order up to that end. Kinds
 * 0, 1 and 24 to 28 hand off to other creators built with the same kind, and any unlisted kind,
 * negative ones included, reads a LocationSearchInput.
 */
package app.parcel2

import records.FourStringRecord
import records.MixedPayload
import records.StringIntFlag
import records.StringIntPair
import records.StringTriple
import bundles.IntArrayBundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.drawing.ParcelListReader
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.androidextensions.api.util.StringOrResValueCreator
import com.alleria.home.api.maintenance.ActiveMaintenanceCoordinatorInput
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentInput
import com.alleria.home.api.maintenance.ActiveMaintenanceFragmentOutput
import com.alleria.garrevo.impl.GarreVoPadStateHolder
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTabCreator
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.api.deeplink.ActivateInstantCardDeepLink
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.models.api.sso.SsoValidation
import com.alleria.transactiondetails.impl.groupeddeposits.GroupedDepositTransactionsListStateHolder
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationOutput
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as ParcelReader
import java.time.ZonedDateTime
import zendesk.ui.android.conversation.form.DisplayedField

// One creator shared by many parcelable types; kind selects which type is read.
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Each branch must consume exactly the bytes of one object and leave the parcel position just
     * past them, or every later read from the same parcel shifts.
     */
    override fun createFromParcel(source: Parcel): Any? = when (kind) {
        // Text values (StringOrResValue's own creator, kinds 0 and 1).
        0, 1 -> StringOrResValueCreator(kind).createFromParcel(source)
        // The end time comes back through Java serialization, so the cast fails on a null or
        // differently typed value. The id cast likewise fails when a null string was written.
        2 -> ActiveMaintenanceCoordinatorInput(
            maintenanceTimeEnd = source.readSerializable() as ZonedDateTime,
            maintenanceAlertId = source.readString() as String
        )
        // Same two reads in the same order as kind 2, but builds the fragment's input instead of
        // the coordinator's.
        3 -> ActiveMaintenanceFragmentInput(
            maintenanceTimeEnd = source.readSerializable() as ZonedDateTime,
            maintenanceAlertId = source.readString() as String
        )
        // A null string in the parcel makes this cast throw rather than produce a Finish with no
        // id.
        4 -> ActiveMaintenanceFragmentOutput.Finish(
            maintenanceAlertId = source.readString() as String
        )
        // Eleven values are read strictly in the writer's order, and swapping any two reads
        // corrupts every value after them. The booleans are ints where any nonzero value means
        // true, and nested parcelables resolve classes through this class's loader.
        5 -> GarreVoPadStateHolder(
            cardTransferType = source.readParcelable(GarreVoPadStateHolder::class.java.classLoader),
            transferTypes = source.readParcelable(GarreVoPadStateHolder::class.java.classLoader),
            showBack = source.readInt() != 0,
            showDecimal = source.readInt() != 0,
            limit = source.readDouble(),
            startingValue = source.readDouble(),
            title = source.readParcelable(GarreVoPadStateHolder::class.java.classLoader),
            hasTransferFee = source.readInt() != 0,
            pillValues = run {
                // A count precedes the elements. For example, the ints 2, 10, 25 give size 2 and
                // the list [10, 25]. A negative count makes the ArrayList constructor throw.
                val size = source.readInt()
                val list = ArrayList<Int>(size)
                var index = 0
                // Using != rather than < is enough here, because index starts at 0 and the
                // constructor above has already rejected a negative size.
                while (index != size) {
                    list.add(source.readInt())
                    index += 1
                }
                list
            },
            fundSourceValues = source.readParcelable(GarreVoPadStateHolder::class.java.classLoader)!!,
            limitText = source.readParcelable(GarreVoPadStateHolder::class.java.classLoader)!!
        )
        6 -> SignUpCoordinatorInput.ActivateInstantCardDeepLink(
            barcode = source.readString() as String
        )
        // The !! turns a null nested deep link into a NullPointerException, so this kind only
        // accepts parcels where the link was written non-null.
        7 -> SignUpCoordinatorInput.OrganizationSearchDeepLink(
            deepLink = source.readParcelable<OrgSearchDeepLink>(SignUpCoordinatorInput.OrganizationSearchDeepLink::class.java.classLoader)!!
        )
        // A singleton still has one int written for it. Reading and dropping that int keeps the
        // position aligned, and its value is never checked.
        8 -> {
            source.readInt()
            SignUpCoordinatorInput.RegularSignUp
        }
        // Same as kind 8: discard the marker int and return the shared instance.
        9 -> {
            source.readInt()
            SignUpCoordinatorInput.SsoLogin
        }
        // Like kind 7, a missing SsoValidation fails at the !! instead of yielding an object.
        10 -> SignUpCoordinatorInput.SsoSignUp(
            ssoValidation = source.readParcelable<SsoValidation>(SignUpCoordinatorInput.SsoSignUp::class.java.classLoader)!!
        )
        // SafeParcel layout with string ids 1 to 3. Any other id is skipped, so extra fields from
        // a newer writer do not break reading.
        11 -> {
            // validateObjectHeader reads the object header and returns the absolute position where
            // this object's data ends. The loop below reads fields only while the position is
            // before it.
            val header = ParcelReader.validateObjectHeader(source)
            val end = header
            var field1 = null as String?
            var field2 = null as String?
            var field3 = null as String?
            while (source.dataPosition()<end) {
                // Each field opens with its own header int. toChar keeps only the low 16 bits,
                // which hold the field id, so a header such as 0x00080002 selects id 2. The full
                // key is passed on so the reader can find the field's length.
                val key = source.readInt()
                when(key.toChar()) {
                    '\u0001' -> field1 = ParcelReader.createString(source, key)
                    '\u0002' -> field2 = ParcelReader.createString(source, key)
                    '\u0003' -> field3 = ParcelReader.createString(source, key)
                    else -> ParcelReader.skipUnknownField(source, key)
                }
            }
            // ensureAtEnd throws unless the position now equals end exactly, which catches a field
            // whose length disagrees with the object size.
            ParcelReader.ensureAtEnd(source, end)
            // An id that never appeared leaves its string null, so any of the three arguments may
            // be null.
            StringTriple(field1,field2,field3)
        }
        // Ids 2 to 10 map to nine constructor arguments. Id 1 and every id above 10 fall to
        // skipUnknownField, and absent ints stay 0 and the flag false.
        12 -> {
            val header = ParcelReader.validateObjectHeader(source)
            val end = header
            var field2 = 0
            var field3 = 0
            var field4: (kotlin.ByteArray)? = null as (kotlin.ByteArray)?
            var field5 = null as String?
            var field6 = null as String?
            var field7 = null as UserAddress?
            var field9 = null as (kotlin.IntArray)?
            var field8 = false
            // Id 7 holds a nested UserAddress read through UserAddress.CREATOR, not through kind
            // 15 of this creator.
            var field10 = null as IBinder?
            while (source.dataPosition()<end) {
                val key = source.readInt()
                when(key.toChar()) {
                    '\u0002' -> field2 = ParcelReader.readInt(source, key)
                    '\u0003' -> field3 = ParcelReader.readInt(source, key)
                    '\u0004' -> field4 = ParcelReader.createByteArray(source, key)
                    '\u0005' -> field5 = ParcelReader.createString(source, key)
                    '\u0006' -> field6 = ParcelReader.createString(source, key)
                    '\u0007' -> field7 = ParcelReader.createParcelable(source, key, UserAddress.CREATOR)
                    '\b' -> field8 = ParcelReader.readBoolean(source, key)
                    '\t' -> field9 = ParcelReader.createIntArray(source, key)
                    '\n' -> field10 = ParcelReader.readIBinder(source, key)
                    else -> ParcelReader.skipUnknownField(source, key)
                }
            }
            ParcelReader.ensureAtEnd(source, end)
            // Arguments follow id order, so field8 goes before field9 even though they were
            // declared the other way round.
            MixedPayload(field2,field3,field4,field5,field6,field7,field8,field9,field10)
        }
        // Ids 1 to 9: four strings, three ints, a boolean at id 8 and a fifth string at id 9.
        // Defaults apply to any id left out.
        13 -> {
            val header = ParcelReader.validateObjectHeader(source)
            val end = header
            var field1 = null as String?
            var field2 = null as String?
            var field3 = null as String?
            var field4 = null as String?
            var field5 = 0
            var field6 = 0
            var field7 = 0
            var field9 = null as String?
            var field8 = false
            while (source.dataPosition()<end) {
                val key = source.readInt()
                when(key.toChar()) {
                    '\u0001' -> field1 = ParcelReader.createString(source, key)
                    '\u0002' -> field2 = ParcelReader.createString(source, key)
                    '\u0003' -> field3 = ParcelReader.createString(source, key)
                    '\u0004' -> field4 = ParcelReader.createString(source, key)
                    '\u0005' -> field5 = ParcelReader.readInt(source, key)
                    '\u0006' -> field6 = ParcelReader.readInt(source, key)
                    '\u0007' -> field7 = ParcelReader.readInt(source, key)
                    '\b' -> field8 = ParcelReader.readBoolean(source, key)
                    '\t' -> field9 = ParcelReader.createString(source, key)
                    else -> ParcelReader.skipUnknownField(source, key)
                }
            }
            ParcelReader.ensureAtEnd(source, end)
            // Again passed in id order, with the boolean field8 ahead of the string field9.
            FourStringRecord(field1,field2,field3,field4,field5,field6,field7,field8,field9)
        }
        // Ids 2 to 4 only. A payload carrying id 1 is accepted, and that field is skipped.
        14 -> {
            val header = ParcelReader.validateObjectHeader(source)
            val end = header
            var field2 = null as String?
            var field3 = 0
            var field4 = false
            while (source.dataPosition()<end) {
                val key = source.readInt()
                when(key.toChar()) {
                    '\u0002' -> field2 = ParcelReader.createString(source, key)
                    '\u0003' -> field3 = ParcelReader.readInt(source, key)
                    '\u0004' -> field4 = ParcelReader.readBoolean(source, key)
                    else -> ParcelReader.skipUnknownField(source, key)
                }
            }
            ParcelReader.ensureAtEnd(source, end)
            // With no fields present this yields null, 0 and false.
            StringIntFlag(field2,field3,field4)
        }
        // Ids 2 to 16 fill fifteen UserAddress arguments, fourteen strings plus the boolean at id
        // 14. Each id's type must match its reader, since a mismatched reader reads the wrong
        // shape.
        15 -> {
            val header = ParcelReader.validateObjectHeader(source)
            val end = header
            var field2 = null as String?
            var field3 = null as String?
            var field4 = null as String?
            var field5 = null as String?
            var field6 = null as String?
            var field7 = null as String?
            var field8 = null as String?
            var field9 = null as String?
            var field10 = null as String?
            var field11 = null as String?
            var field12 = null as String?
            var field13 = null as String?
            var field14 = false
            var field15 = null as String?
            var field16 = null as String?
            while (source.dataPosition()<end) {
                val key = source.readInt()
                when(key.toChar()) {
                    '\u0002' -> field2 = ParcelReader.createString(source, key)
                    '\u0003' -> field3 = ParcelReader.createString(source, key)
                    '\u0004' -> field4 = ParcelReader.createString(source, key)
                    '\u0005' -> field5 = ParcelReader.createString(source, key)
                    '\u0006' -> field6 = ParcelReader.createString(source, key)
                    '\u0007' -> field7 = ParcelReader.createString(source, key)
                    '\b' -> field8 = ParcelReader.createString(source, key)
                    '\t' -> field9 = ParcelReader.createString(source, key)
                    '\n' -> field10 = ParcelReader.createString(source, key)
                    '\u000b' -> field11 = ParcelReader.createString(source, key)
                    '\u000c' -> field12 = ParcelReader.createString(source, key)
                    '\r' -> field13 = ParcelReader.createString(source, key)
                    '\u000e' -> field14 = ParcelReader.readBoolean(source, key)
                    '\u000f' -> field15 = ParcelReader.createString(source, key)
                    '\u0010' -> field16 = ParcelReader.createString(source, key)
                    else -> ParcelReader.skipUnknownField(source, key)
                }
            }
            ParcelReader.ensureAtEnd(source, end)
            // Argument position equals id minus 2, so the first argument comes from id 2 and the
            // last from id 16.
            UserAddress(field2,field3,field4,field5,field6,field7,field8,field9,field10,field11,field12,field13,field14,field15,field16)
        }
        // Ids 1 and 2 only. An empty object gives a null string and 0.
        16 -> {
            val header = ParcelReader.validateObjectHeader(source)
            val end = header
            var field1 = null as String?
            var field2 = 0
            while (source.dataPosition()<end) {
                val key = source.readInt()
                when(key.toChar()) {
                    '\u0001' -> field1 = ParcelReader.createString(source, key)
                    '\u0002' -> field2 = ParcelReader.readInt(source, key)
                    else -> ParcelReader.skipUnknownField(source, key)
                }
            }
            ParcelReader.ensureAtEnd(source, end)
            StringIntPair(field1,field2)
        }
        // The int comes before the string, and a null string makes the cast throw.
        17 -> DisplayedField(
            fieldId = source.readInt(),
            fieldValue = source.readString() as String
        )
        // Same layout as kind 6, but builds the top-level ActivateInstantCardDeepLink type rather
        // than the SignUpCoordinatorInput one.
        18 -> ActivateInstantCardDeepLink(
            barcode = source.readString() as String
        )
        19 -> GroupedDepositTransactionsListStateHolder(
            transactions = run {
                // Element count first. The elements follow, each handled by ParcelListReader, and
                // the boolean is read only after the whole list.
                val size = source.readInt()
                val list = ArrayList<Parcelable>(size)
                var index = 0
                while (index != size) {
                    // The returned value becomes the new index, and the loop ends only when it
                    // equals size. Each call therefore has to advance the index, or the loop never
                    // finishes.
                    index = ParcelListReader.read(GroupedDepositTransactionsListStateHolder::class.java, source, list, index, 1)
                }
                list
            },
            isUberDriverAppInstalled = source.readInt() != 0
        )
        // Kinds 20 to 22 each discard one int and return their shared object, just like kinds 8
        // and 9.
        20 -> {
            source.readInt()
            WithdrawConfirmationOutput.BackClicked
        }
        21 -> {
            source.readInt()
            WithdrawConfirmationOutput.CloseClicked
        }
        22 -> {
            source.readInt()
            WithdrawConfirmationOutput.Continue
        }
        // Ids 1 to 3 are ints and id 5 is a string array. Id 4 has no case, so like any other id
        // it is skipped by its length.
        23 -> {
            val header = ParcelReader.validateObjectHeader(source)
            val end = header
            var field1 = 0
            var field2 = 0
            var field3 = 0
            var field5 = null as (kotlin.Array<kotlin.String>?)
            while (source.dataPosition()<end) {
                val key = source.readInt()
                when(key.toChar()) {
                    '\u0001' -> field1 = ParcelReader.readInt(source, key)
                    '\u0002' -> field2 = ParcelReader.readInt(source, key)
                    '\u0003' -> field3 = ParcelReader.readInt(source, key)
                    '\u0005' -> field5 = ParcelReader.createStringArray(source, key)
                    else -> ParcelReader.skipUnknownField(source, key)
                }
            }
            ParcelReader.ensureAtEnd(source, end)
            // This type is filled through its fields after a no-argument construction.
            val bundle = IntArrayBundle()
            // Absent ids overwrite the bundle's fields with 0 or null rather than leaving its
            // constructor's values.
            bundle.first = field1
            bundle.second = field2
            bundle.third = field3
            bundle.strings = field5
            bundle
        }
        // The bottom bar's tabs (BottomNavigationTab's own creator, kinds 24 to 28).
        24, 25, 26, 27, 28 -> BottomNavigationTabCreator(kind).createFromParcel(source)
        // LocationSearchInput is @Parcelize: its generated creator reads it.
        else -> kotlinx.parcelize.parcelableCreator<LocationSearchInput>().createFromParcel(source)
    }

    /**
     * Returns an array of nulls whose element type is the class that createFromParcel builds for
     * the same kind. Adding or renumbering a kind means changing both switches together.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        // Delegates to the same outside creator that createFromParcel uses for these kinds.
        0, 1 -> StringOrResValueCreator(kind).newArray(size)
        2 -> arrayOfNulls<ActiveMaintenanceCoordinatorInput>(size)
        3 -> arrayOfNulls<ActiveMaintenanceFragmentInput>(size)
        4 -> arrayOfNulls<ActiveMaintenanceFragmentOutput.Finish>(size)
        5 -> arrayOfNulls<GarreVoPadStateHolder>(size)
        6 -> arrayOfNulls<SignUpCoordinatorInput.ActivateInstantCardDeepLink>(size)
        7 -> arrayOfNulls<SignUpCoordinatorInput.OrganizationSearchDeepLink>(size)
        // Typed with the object's class, even though reading only ever yields its single instance.
        8 -> arrayOfNulls<SignUpCoordinatorInput.RegularSignUp>(size)
        9 -> arrayOfNulls<SignUpCoordinatorInput.SsoLogin>(size)
        10 -> arrayOfNulls<SignUpCoordinatorInput.SsoSignUp>(size)
        11 -> arrayOfNulls<StringTriple>(size)
        12 -> arrayOfNulls<MixedPayload>(size)
        13 -> arrayOfNulls<FourStringRecord>(size)
        14 -> arrayOfNulls<StringIntFlag>(size)
        15 -> arrayOfNulls<UserAddress>(size)
        16 -> arrayOfNulls<StringIntPair>(size)
        17 -> arrayOfNulls<DisplayedField>(size)
        // Element type is the top-level ActivateInstantCardDeepLink, matching kind 18 rather than
        // kind 6.
        18 -> arrayOfNulls<ActivateInstantCardDeepLink>(size)
        19 -> arrayOfNulls<GroupedDepositTransactionsListStateHolder>(size)
        20 -> arrayOfNulls<WithdrawConfirmationOutput.BackClicked>(size)
        21 -> arrayOfNulls<WithdrawConfirmationOutput.CloseClicked>(size)
        22 -> arrayOfNulls<WithdrawConfirmationOutput.Continue>(size)
        23 -> arrayOfNulls<IntArrayBundle>(size)
        // Delegates to the tab creator, like the matching createFromParcel branch.
        24, 25, 26, 27, 28 -> BottomNavigationTabCreator(kind).newArray(size)
        else -> arrayOfNulls<LocationSearchInput>(size)
    }
}
