/*
 * Rebuilds many model types from an Android Parcel, with the type chosen by the creatorId passed
 * in at construction, and also writes two of those types back out. createFromParcel branches on
 * that id and reads in one of two ways: plain positional reads that must follow the writer's order
 * exactly, or a tagged format read through ParcelReader. In the tagged format an object header
 * gives an end position, and each field carries its own header, so fields may come in any order
 * and unknown ones are skipped. The companion writers produce the tagged layout that ids 8 and 13
 * read back. newArray uses the same id mapping to allocate typed arrays.
 */
package app.parcel10

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.versionedparcelable.ParcelImpl

import com.alleria.models.api.status.ScheduledMaintenance
import com.alleria.models.api.wallet.AccountReservation
import com.alleria.models.api.wallet.AccountState.HasAccount
import com.alleria.models.api.wallet.AccountState.NoAccount
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeStateHolder
import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreOutput.CloseClicked
import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreOutput.GetStartedClicked

import parcelwriter.ParcelWriter

import java.time.ZonedDateTime

import app.analytics4.Attachment
import app.analytics4.BundleHolder
import app.analytics4.IntList
import app.analytics4.LongRange
import app.analytics4.Measurement
import app.analytics4.Message2
import app.analytics4.MessageList
import app.analytics4.Payload
import analytics.Settings
import app.analytics4.Tag
import app.analytics4.Transaction2

import app.wallet4.AccountKind
import app.wallet4.ClosureReason
import app.wallet4.ClosureState
import app.wallet4.CustomerType

import app.safeparcel.ParcelReader

import version.Version

import timing.TimeRange

/**
 * creatorId is fixed for the life of the creator and selects a branch in both createFromParcel and
 * newArray, so both when blocks must map an id to the same type; for example, id 8 builds an
 * Attachment and allocates Array<Attachment?>.
 */
class DispatchParcelCreator(@JvmField val creatorId: Int) : Parcelable.Creator<Any>{


    /**
     * Ids 0 to 28 are matched explicitly, and any other id, negative ones included, falls through
     * to the last branch, which yields CashFlowHeader. Each branch must consume exactly the bytes
     * its writer produced, because whatever follows in the parcel is read from wherever the branch
     * stops.
     */
    override fun createFromParcel(`in`: Parcel?): Any {
        return when(creatorId){
            // Positional layout: a string, an enum name resolved with valueOf, two serialized
            // ZonedDateTime values, an int and a string list, read in this order because Kotlin
            // evaluates arguments left to right.
            0 -> ScheduledMaintenance(
                        `in`!!.readString()!!,
                        ScheduleType.valueOf(`in`.readString()!!),
                        `in`.readSerializable() as ZonedDateTime,
                        `in`.readSerializable() as ZonedDateTime,
                        `in`.readInt(),
                        `in`.createStringArrayList()!!
                    )
            // The parcel holds a single string and nothing else for this type.
            1 -> LocationPasscodeStateHolder(`in`!!.readString()!!)
            2 -> {
                // The int is read and discarded only to advance the position past what the writer
                // put there, and the shared object instance is returned instead of a new value.
                `in`!!.readInt()
                CloseClicked
            }
            3 -> {
                // Same discard-then-return pattern as id 2, for the other output object.
                `in`!!.readInt()
                GetStartedClicked
            }
            4 -> {
                // readObjectHeader returns the end position of this object; fields that never
                // appear keep the defaults set below, here 0 for all three.
                val end = ParcelReader.readObjectHeader(`in`!!)
                var fromValue = 0L
                var toValue = 0L
                var count = 0
                // The loop stops at the object's end, not at the end of the parcel, so data
                // written after this object is left for the caller.
                while (`in`.dataPosition() < end) {
                    // The full header int is handed to each read helper, not only the masked id,
                    // so the helper gets the header exactly as written.
                    val memberNumber = `in`.readInt()
                    // the low 16 bits of a field header hold the field id
                    when (memberNumber and 0xFFFF) {
                        // Field ids do not follow constructor order: id 1 is the start, id 3 is
                        // the end and id 2 is the count. A parcel with fields 1=5, 3=9 and no
                        // field 2 yields LongRange(5, 9, 0).
                        1 -> fromValue = ParcelReader.readLongField(memberNumber, `in`)
                        2 -> count = ParcelReader.readIntField(memberNumber, `in`)
                        3 -> toValue = ParcelReader.readLongField(memberNumber, `in`)
                        else -> ParcelReader.skipUnknownField(memberNumber, `in`)
                    }
                }
                // checkObjectEnd receives end and the parcel once the loop exits, so it sees the
                // position where the field reads actually stopped.
                ParcelReader.checkObjectEnd(end, `in`)
                LongRange(fromValue, toValue, count)
            }
            5 -> {
                // Transaction2 has no handler for field id 1; if that field is present it goes to
                // skipUnknownField like any other unknown id.
                val end = ParcelReader.readObjectHeader(`in`!!)
                var summary: String? = null
                var time: String? = null
                var accountAmount: Measurement? = null
                var runningStatus: String? = null
                var action: Attachment? = null
                var icon: Attachment? = null
                var action2: Attachment? = null
                var createdAt = 0L
                var archivedAt = 0L
                var deletedAt = 0L
                var endedOn = false
                while (`in`.dataPosition() < end) {
                    val memberNumber = `in`.readInt()
                    when (memberNumber and 0xFFFF) {
                        2 -> summary = ParcelReader.readStringField(memberNumber, `in`)
                        3 -> time = ParcelReader.readStringField(memberNumber, `in`)
                        // Fields 4, 8, 10 and 12 hold nested parcelables, each decoded by the
                        // CREATOR of its own type at the field's position.
                        4 -> accountAmount = ParcelReader.readParcelableField(`in`, memberNumber, Measurement.CREATOR)
                        5 -> createdAt = ParcelReader.readLongField(memberNumber, `in`)
                        // endedOn defaults to false when field 6 is absent.
                        6 -> endedOn = ParcelReader.readBooleanField(memberNumber, `in`)
                        7 -> runningStatus = ParcelReader.readStringField(memberNumber, `in`)
                        8 -> action = ParcelReader.readParcelableField(`in`, memberNumber, Attachment.CREATOR)
                        9 -> archivedAt = ParcelReader.readLongField(memberNumber, `in`)
                        10 -> icon = ParcelReader.readParcelableField(`in`, memberNumber, Attachment.CREATOR)
                        11 -> deletedAt = ParcelReader.readLongField(memberNumber, `in`)
                        12 -> action2 = ParcelReader.readParcelableField(`in`, memberNumber, Attachment.CREATOR)
                        else -> ParcelReader.skipUnknownField(memberNumber, `in`)
                    }
                }
                ParcelReader.checkObjectEnd(end, `in`)
                // The argument order follows field ids 2 to 12 in sequence, so adding a field
                // means adding both a when branch and a constructor argument at the matching
                // place.
                Transaction2(summary, time, accountAmount, createdAt, endedOn, runningStatus, action, archivedAt, icon, deletedAt, action2)
            }
            6 -> {
                // BundleHolder reads only field 1; if the parcel lacks it, data stays null and
                // BundleHolder gets null.
                val end = ParcelReader.readObjectHeader(`in`!!)
                var data: Bundle? = null
                while (`in`.dataPosition() < end) {
                    val memberNumber = `in`.readInt()
                    when (memberNumber and 0xFFFF) {
                        1 -> data = ParcelReader.readBundleField(memberNumber, `in`)
                        else -> ParcelReader.skipUnknownField(memberNumber, `in`)
                    }
                }
                ParcelReader.checkObjectEnd(end, `in`)
                BundleHolder(data)
            }
            7 -> {
                val end = ParcelReader.readObjectHeader(`in`!!)
                var dataMap: Bundle? = null
                while (`in`.dataPosition() < end) {
                    val memberNumber = `in`.readInt()
                    // Only field 2 is read here, through an if in place of a when; field 1 and any
                    // other id are skipped.
                    if ((memberNumber and 0xFFFF) == 2) dataMap = ParcelReader.readBundleField(memberNumber, `in`) else ParcelReader.skipUnknownField(memberNumber, `in`)
                }
                ParcelReader.checkObjectEnd(end, `in`)
                Payload(dataMap)
            }
            8 -> {
                // These ids are the ones writeRecordToParcel emits: 2 name, 3 payload, 4 mimeType
                // and 5 size, so the two must change together.
                val end = ParcelReader.readObjectHeader(`in`!!)
                var size = 0L
                var name: String? = null
                var payload: Payload? = null
                var mimeType: String? = null
                while (`in`.dataPosition() < end) {
                    val memberNumber = `in`.readInt()
                    when (memberNumber and 0xFFFF) {
                        2 -> name = ParcelReader.readStringField(memberNumber, `in`)
                        // The payload is a nested Payload object in the tagged format that id 7
                        // reads.
                        3 -> payload = ParcelReader.readParcelableField(`in`, memberNumber, Payload.CREATOR)
                        4 -> mimeType = ParcelReader.readStringField(memberNumber, `in`)
                        5 -> size = ParcelReader.readLongField(memberNumber, `in`)
                        else -> ParcelReader.skipUnknownField(memberNumber, `in`)
                    }
                }
                ParcelReader.checkObjectEnd(end, `in`)
                Attachment(name, payload, mimeType, size)
            }
            // The constructor takes id first, while the parcel numbers name as field 1 and id as
            // field 2.
            9 -> {
                val end = ParcelReader.readObjectHeader(`in`!!)
                var priority = 0
                var id = 0L
                var name: String? = null
                while (`in`.dataPosition() < end) {
                    val memberNumber = `in`.readInt()
                    when (memberNumber and 0xFFFF) {
                        // name stays null and priority stays 0 when their fields are missing.
                        1 -> name = ParcelReader.readStringField(memberNumber, `in`)
                        2 -> id = ParcelReader.readLongField(memberNumber, `in`)
                        3 -> priority = ParcelReader.readIntField(memberNumber, `in`)
                        else -> ParcelReader.skipUnknownField(memberNumber, `in`)
                    }
                }
                ParcelReader.checkObjectEnd(end, `in`)
                Tag(id, name, priority)
            }
            10 -> {
                // Message2 takes seven fields; a missing byte array, string or Bundle field stays
                // null and a missing number stays 0.
                val end = ParcelReader.readObjectHeader(`in`!!)
                var data: ByteArray? = null
                var title: String? = null
                var contentExtras: Bundle? = null
                var group: String? = null
                var time = 0L
                var id = 0L
                var icon = 0
                while (`in`.dataPosition() < end) {
                    val memberNumber = `in`.readInt()
                    when (memberNumber and 0xFFFF) {
                        1 -> time = ParcelReader.readLongField(memberNumber, `in`)
                        2 -> data = ParcelReader.readByteArrayField(memberNumber, `in`)
                        3 -> title = ParcelReader.readStringField(memberNumber, `in`)
                        4 -> contentExtras = ParcelReader.readBundleField(memberNumber, `in`)
                        5 -> icon = ParcelReader.readIntField(memberNumber, `in`)
                        6 -> id = ParcelReader.readLongField(memberNumber, `in`)
                        7 -> group = ParcelReader.readStringField(memberNumber, `in`)
                        else -> ParcelReader.skipUnknownField(memberNumber, `in`)
                    }
                }
                ParcelReader.checkObjectEnd(end, `in`)
                Message2(time, data, title, contentExtras, icon, id, group)
            }
            11 -> {
                val end = ParcelReader.readObjectHeader(`in`!!)
                // The list is null both when field 1 is absent and when it is present with size 0.
                var list: ArrayList<Int>? = null
                while (`in`.dataPosition() < end) {
                    val memberNumber = `in`.readInt()
                    when (memberNumber and 0xFFFF) {
                        // readFieldSize returns the field's byte length, named position here.
                        // start is taken before the count is read, so start + position is the
                        // field's end.
                        1 -> list = ParcelReader.readFieldSize(memberNumber, `in`)
                            .let<Int, ArrayList<Int>?> { position ->
                                val start = `in`.dataPosition()
                                // A zero size produces null and reads nothing further from this
                                // field.
                                if (position == 0) null else
                                    ArrayList<Int>().also { values ->
                                        val count = `in`.readInt()
                                        for (index in 0 until count) {
                                            values.add(`in`.readInt())
                                        }
                                        // Jumping to start + position lands on the field's end
                                        // even if the count described fewer bytes than the size,
                                        // so the next header is read from the right place.
                                        `in`.setDataPosition(start + position)
                                    }
                            }
                        else -> ParcelReader.skipUnknownField(memberNumber, `in`)
                    }
                }
                ParcelReader.checkObjectEnd(end, `in`)
                IntList(list)
            }
            12 -> {
                val end = ParcelReader.readObjectHeader(`in`!!)
                var messages: ArrayList<Message2>? = null
                while (`in`.dataPosition() < end) {
                    val memberNumber = `in`.readInt()
                    when (memberNumber and 0xFFFF) {
                        // The typed list is decoded element by element with Message2.CREATOR.
                        1 -> messages = ParcelReader.readTypedListField(`in`, memberNumber, Message2.CREATOR)
                        else -> ParcelReader.skipUnknownField(memberNumber, `in`)
                    }
                }
                ParcelReader.checkObjectEnd(end, `in`)
                MessageList(messages)
            }
            13 -> {
                val end = ParcelReader.readObjectHeader(`in`!!)
                // Boxed types let duration, segment and value stay null, unlike kind and
                // timestamp, which default to 0.
                var unit: String? = null
                var duration: Long? = null
                var segment: Float? = null
                var label: String? = null
                var note: String? = null
                var value: Double? = null
                var timestamp = 0L
                var kind = 0
                while (`in`.dataPosition() < end) {
                    val memberNumber = `in`.readInt()
                    when (memberNumber and 0xFFFF) {
                        1 -> kind = ParcelReader.readIntField(memberNumber, `in`)
                        2 -> unit = ParcelReader.readStringField(memberNumber, `in`)
                        3 -> timestamp = ParcelReader.readLongField(memberNumber, `in`)
                        // A size of 0 means no value. Otherwise the size is checked against 8
                        // before exactly one long is read, so a field of another width is not read
                        // as a long.
                        4 -> duration = ParcelReader.readFieldSize(memberNumber, `in`).let<Int, Long?> { position ->
                            if (position == 0) null else {
                                // assertFieldSize compares the declared size with the width about
                                // to be read.
                                ParcelReader.assertFieldSize(`in`, position, 8)
                                `in`.readLong()
                            }
                        }
                        5 -> segment = ParcelReader.readFloatField(memberNumber, `in`)
                        6 -> label = ParcelReader.readStringField(memberNumber, `in`)
                        7 -> note = ParcelReader.readStringField(memberNumber, `in`)
                        // Same size-checked pattern as duration, applied to a double.
                        8 -> value = ParcelReader.readFieldSize(memberNumber, `in`)
                            .let<Int, Double?> { position ->
                                if (position == 0) null else {
                                    ParcelReader.assertFieldSize(`in`, position, 8)
                                    `in`.readDouble()
                                }
                            }
                        else -> ParcelReader.skipUnknownField(memberNumber, `in`)
                    }
                }
                ParcelReader.checkObjectEnd(end, `in`)
                // writeMeasurementToParcel produces exactly these field ids and widths, so the
                // read and write sides must stay in step.
                Measurement(kind, unit, timestamp, duration, segment, label, note, value)
            }
            14 -> {
                // Several defaults here are not zero: opacityRight 100, expandMode and imageRight
                // true, height -2147483648L and four strings as "". A parcel that lacks, for
                // example, field 30 yields opacityRight 100.
                val end = ParcelReader.readObjectHeader(`in`!!)
                var align = false
                var imageLeft = 0
                var positionLeft = false
                var positionRight = false
                var marginStart = 0
                var priority = 0
                var titleLeft = 0L
                var titleRight = 0L
                var stateRight = 0L
                var orderLeft = 0L
                var radiusRight = 0L
                var imageIdRight = 0L
                var stateRight1 = 0L
                var gravityRight: String? = ""
                var opacityLeft: String? = ""
                var color: String? = ""
                var stateBlue: String? = ""
                var subLeft: String? = null
                var subRight: String? = null
                var textLeft: String? = null
                var textRight: String? = null
                var iconLeft: String? = null
                var iconRight: String? = null
                var space: String? = null
                var stateLeft: Boolean? = null
                var orderRight: ArrayList<String>? = null
                var gravityLeft: String? = null
                var stateRed: String? = null
                var subLeft1: String? = null
                var opacityRight = 100
                var expandMode = true
                var imageRight = true
                var height = -2147483648L
                while (`in`.dataPosition() < end) {
                    val memberNumber = `in`.readInt()
                    // Field ids 1, 13, 17, 20 and 33 have no branch and are skipped as unknown.
                    when (memberNumber and 0xFFFF) {
                        2 -> subLeft = ParcelReader.readStringField(memberNumber, `in`)
                        3 -> subRight = ParcelReader.readStringField(memberNumber, `in`)
                        4 -> textLeft = ParcelReader.readStringField(memberNumber, `in`)
                        5 -> textRight = ParcelReader.readStringField(memberNumber, `in`)
                        6 -> titleLeft = ParcelReader.readLongField(memberNumber, `in`)
                        7 -> titleRight = ParcelReader.readLongField(memberNumber, `in`)
                        8 -> iconLeft = ParcelReader.readStringField(memberNumber, `in`)
                        9 -> expandMode = ParcelReader.readBooleanField(memberNumber, `in`)
                        10 -> align = ParcelReader.readBooleanField(memberNumber, `in`)
                        11 -> height = ParcelReader.readLongField(memberNumber, `in`)
                        12 -> iconRight = ParcelReader.readStringField(memberNumber, `in`)
                        14 -> stateRight = ParcelReader.readLongField(memberNumber, `in`)
                        15 -> imageLeft = ParcelReader.readIntField(memberNumber, `in`)
                        16 -> imageRight = ParcelReader.readBooleanField(memberNumber, `in`)
                        18 -> positionLeft = ParcelReader.readBooleanField(memberNumber, `in`)
                        19 -> space = ParcelReader.readStringField(memberNumber, `in`)
                        // Three states: no field leaves null, size 0 gives null, and otherwise a
                        // 4-byte int is read, with any nonzero value becoming true.
                        21 -> stateLeft = ParcelReader.readFieldSize(memberNumber, `in`).let<Int, Boolean?> { position ->
                            if (position == 0) null else {
                                ParcelReader.assertFieldSize(`in`, position, 4)
                                `in`.readInt() != 0
                            }
                        }
                        22 -> orderLeft = ParcelReader.readLongField(memberNumber, `in`)
                        // start is taken before the list is decoded so the position can be set to
                        // start + position afterwards, moving past the whole field whatever
                        // createStringArrayList consumed.
                        23 -> orderRight = ParcelReader.readFieldSize(memberNumber, `in`).let<Int, ArrayList<String>?> { position ->
                            val start = `in`.dataPosition()
                            if (position == 0) null else {
                                // The setDataPosition in also runs after the list is built and
                                // before it is assigned.
                                `in`.createStringArrayList().also { `in`.setDataPosition(start + position) }
                            }
                        }
                        24 -> gravityLeft = ParcelReader.readStringField(memberNumber, `in`)
                        25 -> gravityRight = ParcelReader.readStringField(memberNumber, `in`)
                        26 -> opacityLeft = ParcelReader.readStringField(memberNumber, `in`)
                        27 -> stateRed = ParcelReader.readStringField(memberNumber, `in`)
                        28 -> positionRight = ParcelReader.readBooleanField(memberNumber, `in`)
                        29 -> radiusRight = ParcelReader.readLongField(memberNumber, `in`)
                        30 -> opacityRight = ParcelReader.readIntField(memberNumber, `in`)
                        31 -> color = ParcelReader.readStringField(memberNumber, `in`)
                        32 -> marginStart = ParcelReader.readIntField(memberNumber, `in`)
                        34 -> imageIdRight = ParcelReader.readLongField(memberNumber, `in`)
                        35 -> subLeft1 = ParcelReader.readStringField(memberNumber, `in`)
                        36 -> stateBlue = ParcelReader.readStringField(memberNumber, `in`)
                        37 -> stateRight1 = ParcelReader.readLongField(memberNumber, `in`)
                        38 -> priority = ParcelReader.readIntField(memberNumber, `in`)
                        else -> ParcelReader.skipUnknownField(memberNumber, `in`)
                    }
                }
                ParcelReader.checkObjectEnd(end, `in`)
                // The arguments are positional and in a different order from the field ids; for
                // example height, field 11, is the tenth argument.
                Settings(subLeft, subRight, textLeft, textRight, titleLeft, titleRight, iconLeft, expandMode, align, height,
                    iconRight, stateRight, imageLeft, imageRight, positionLeft, space, stateLeft, orderLeft, orderRight,
                    gravityLeft, gravityRight, opacityLeft, stateRed, positionRight, radiusRight, opacityRight, color,
                    marginStart, imageIdRight, subLeft1, stateBlue, stateRight1, priority)
            }
            // The Version constructor reads from the parcel first, then one more int is read and
            // stored in version, so this trailing int must come after whatever the constructor
            // consumes.
            15 -> Version(`in`!!).also { it.version = `in`.readInt() }
            // Four strings are read in order, and all four are required to be non-null.
            16->com.alleria.models.api.terms.Term(`in`!!.readString()!!,`in`.readString()!!,`in`.readString()!!,`in`.readString()!!)
            // Two longs are read, first into the first constructor argument and then into the
            // second.
            17->TimeRange(`in`!!.readLong(),`in`.readLong())
            // Decoding is handed entirely to the versionedparcelable ParcelImpl creator, which
            // consumes its own bytes.
            18->ParcelImpl.CREATOR.createFromParcel(`in`!!)
            // A long, two strings that must be non-null and two strings that may be null, in this
            // order.
            19 ->AccountReservation(
                `in`!!.readLong(),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString(),
            )
            // The CardAccount bytes start directly at the current position, with no presence flag
            // before them; id 21 reads KycStatus the same way.
            20 -> HasAccount(CardAccount.CREATOR.createFromParcel(`in`))
            21 -> NoAccount(KycStatus.CREATOR.createFromParcel(`in`))
            // Two required strings, read in constructor order.
            22->com.alleria.models.api.wallet.Ach(
                `in`!!.readString()!!,
                `in`.readString()!!
            )
            // Each nullable Int is a presence int followed by the value only when that int is
            // nonzero. The ints 1, 50 give 50, while 0 gives null and the next int belongs to the
            // following argument. The seventh int has no flag.
            23->com.alleria.models.api.wallet.AtmLimit(
                `in`!!.readString()!!,
                `in`.readString()!!,
                if(`in`.readInt()!=0) `in`.readInt() else null,
                if(`in`.readInt()!=0) `in`.readInt() else null,
                if (`in`.readInt()!=0) `in`.readInt() else null,
                if (`in`.readInt()!=0) `in`.readInt() else null,
                `in`.readInt(),
                if (`in`.readInt()!=0) `in`.readInt() else null,
                `in`.readString(),
                `in`.readString(),
            )
            24 -> {
                // the name comes first in the parcel, then the address
                val name = `in`!!.readString()
                com.alleria.models.api.wallet.BankPartner(
                    name!!,
                    com.alleria.models.api.profile.Address.CREATOR.createFromParcel(`in`)
                )
            }
            25 -> {
                // the card state is read before the two flags that follow it
                val texts = Array(4) { `in`!!.readString() }
                // CardState reads its own bytes right after the four strings and before the two
                // booleans that follow it in the parcel.
                val state = com.alleria.models.api.wallet.CardState.CREATOR.createFromParcel(`in`)
                com.alleria.models.api.wallet.Card(
                    texts[0]!!,
                    texts[1],
                    texts[2]!!,
                    texts[3]!!,
                    state,
                    `in`!!.readInt() != 0,
                    `in`.readInt() != 0,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readSerializable() as ZonedDateTime,
                    CustomerType.valueOf(`in`.readString()!!),
                )
            }
        26-> {
            // Every nullable argument is preceded by an int flag, with 0 meaning null and nothing
            // further read for that argument, so the fixed argument order mirrors the write order
            // exactly.
            com.alleria.models.api.wallet.CardAccount(
                if (`in`!!.readInt() == 0) {
                    null
                } else {
                    // When the flag is nonzero, the Ach bytes follow directly and are decoded by
                    // Ach's own creator.
                    com.alleria.models.api.wallet.Ach.CREATOR.createFromParcel(
                        `in`
                    )
                }, if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readInt()
                }, `in`.readSerializable() as java.math.BigDecimal, `in`.readString(), if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readInt()
                }, if(`in`.readInt()==0) {
                   null
                } else {
                    // The reason is stored as an enum name; valueOf throws
                    // IllegalArgumentException if the name matches no constant.
                    ClosureReason.valueOf(
                        `in`.readString()!!
                    ) },
                com.alleria.models.api.profile.Address.CREATOR.createFromParcel(`in`),
                `in`.readInt().let<Int, kotlin.collections.List<com.alleria.models.api.wallet.Card>> { position ->
                    java.util.ArrayList<com.alleria.models.api.wallet.Card>(position)
                        .also<java.util.ArrayList<com.alleria.models.api.wallet.Card>> { data->
                            for (index in 0 until position) {
                            // The list length, called position here, is read first and used both
                            // as the initial capacity and as the loop count. A length of 0 gives
                            // an empty list, not null.
                            data.add(index, com.alleria.models.api.wallet.Card.CREATOR.createFromParcel(`in`))
                        }
                    }
                }, if (`in`.readInt()==0){
                    // Flag-guarded enum name, decoded like the closure reason above.
                    null
                }else{ ClosureState.valueOf(`in`.readString()!!)
                },`in`.readSerializable() as ZonedDateTime,`in`.readString()!!,
                if (`in`.readInt()==0) null else com.alleria.models.api.wallet.StatusMessage.CREATOR.createFromParcel(`in`),
                AccountKind.valueOf(`in`.readString()!!),
                com.alleria.models.api.wallet.BankPartner.CREATOR.createFromParcel(`in`),
                `in`.readInt(),
                `in`.readInt() != 0
            )
        }
        // This creator returns an enum constant whose name is the only thing in the parcel.
        27 ->com.alleria.models.api.wallet.CardState.valueOf(`in`!!.readString()!!)
        28 -> {
            // As with ids 2 and 3, one int is consumed and discarded before the object instance is
            // returned.
            `in`!!.readInt()
            com.alleria.models.api.wallet.CashFlowRowItem.CashFlowErrorState
        }
        else ->{
            // The fallback branch handles every id above 28 and below 0.
            `in`!!.readInt()
            com.alleria.models.api.wallet.CashFlowRowItem.CashFlowHeader
        }
        }
    }
    companion object{
        @JvmStatic
        fun writeRecordToParcel(data: Attachment, parcel: Parcel, flags: Int) {
            val beginHeader: Int
            // 20293 is the object header id
            beginHeader = ParcelWriter.beginHeader(20293, parcel)
            // Field numbers 2 to 5 must match the ids that the id 8 branch reads.
            ParcelWriter.writeString(parcel, 2, data.name)
            ParcelWriter.writeParcelable(parcel, 3, data.payload, flags)
            ParcelWriter.writeString(parcel, 4, data.mimeType)
            // The field header declares 8 bytes, exactly the width of the raw long written next;
            // the two values must agree for the reader's size-based skipping and checks to land
            // right.
            ParcelWriter.writeSizedHeader(parcel,  5,  8)
            parcel.writeLong(data.size)
            ParcelWriter.finishHeader(beginHeader, parcel)
        }
        @JvmStatic
        fun writeMeasurementToParcel(data: Measurement, parcel: Parcel) {
            val label: Int
            label = ParcelWriter.beginHeader(20293, parcel)
            // The size 4 matches the one int written next.
            ParcelWriter.writeSizedHeader(parcel, 1, 4)
            parcel.writeInt(data.kind)
            // The unit string is passed to writeString as it is, even when it is null.
            ParcelWriter.writeString(parcel, 2, data.unit)
            ParcelWriter.writeSizedHeader(parcel, 3, 8)
            parcel.writeLong(data.timestamp)
            // A null duration writes no field 4 at all, and the reader then leaves duration at its
            // null default.
            data.duration?.also { value: Long ->
                ParcelWriter.writeSizedHeader(parcel, 4, 8)
                parcel.writeLong(value)
                }
            // segment is written with a 4-byte header that matches the float width.
            data.segment?.also { value: Float ->
                ParcelWriter.writeSizedHeader(parcel, 5, 4)
                parcel.writeFloat(value)
            }

            ParcelWriter.writeString(parcel, 6, data.label)
            ParcelWriter.writeString(parcel, 7, data.note)
            // A null value omits field 8, so the reader's null default applies.
            data.value?.also { value: Double ->
                ParcelWriter.writeSizedHeader(parcel, 8, 8)
                parcel.writeDouble(value)
            }
            // Closing with the position from beginHeader completes the object the reader will
            // bound.
            ParcelWriter.finishHeader(label, parcel)
        }
    }
    /**
     * Returns an array of nulls of the requested size, typed by the same id mapping as
     * createFromParcel, so arrays of parcelables can be allocated before they are filled.
     */
    override fun newArray(size: Int):Array<out Any?> {
        return when(creatorId){
            0 -> arrayOfNulls<ScheduledMaintenance>(size)
            1 -> arrayOfNulls<LocationPasscodeStateHolder>(size)
            2 -> arrayOfNulls<CloseClicked>(size)
            3 -> arrayOfNulls<GetStartedClicked>(size)
            4 -> arrayOfNulls<LongRange>(size)
            5 -> arrayOfNulls<Transaction2>(size)
            6 -> arrayOfNulls<BundleHolder>(size)
            7-> arrayOfNulls<Payload>(size)
            8->arrayOfNulls<Attachment>(size)
            9-> arrayOfNulls<Tag>(size)
            10-> arrayOfNulls<Message2>(size)
            11 -> arrayOfNulls<IntList>(size)
            12 -> arrayOfNulls<MessageList>(size)
            13-> arrayOfNulls<Measurement>(size)
            14 -> arrayOfNulls<Settings>(size)
            15-> arrayOfNulls<Version>(size)
            16-> arrayOfNulls<com.alleria.models.api.terms.Term>(size)
            17-> arrayOfNulls<TimeRange>(size)
            18-> arrayOfNulls<ParcelImpl>(size)
            19 -> arrayOfNulls<AccountReservation>(size)
            20 -> arrayOfNulls<HasAccount>(size)
            21 -> arrayOfNulls<NoAccount>(size)
            22 -> arrayOfNulls<com.alleria.models.api.wallet.Ach>(size)
            23 -> arrayOfNulls<com.alleria.models.api.wallet.AtmLimit>(size)
            24 -> arrayOfNulls<com.alleria.models.api.wallet.BankPartner>(size)
            25 ->arrayOfNulls<com.alleria.models.api.wallet.Card>(size)
            26 ->arrayOfNulls<com.alleria.models.api.wallet.CardAccount>(size)
            // For id 27 the array element type is the CardState enum, matching the constant
            // returned by createFromParcel.
            27 -> arrayOfNulls<com.alleria.models.api.wallet.CardState>(size)
            // Id 28 and the fallback each allocate arrays of their own object type, mirroring the
            // last two branches of createFromParcel.
            28 -> arrayOfNulls<com.alleria.models.api.wallet.CashFlowRowItem.CashFlowErrorState>(size)
                else -> arrayOfNulls<com.alleria.models.api.wallet.CashFlowRowItem.CashFlowHeader>(size)
        }


    }
}
