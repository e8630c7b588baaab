/*
 * Rebuilds app objects from an Android Parcel, with one creator class serving many types chosen by
 * the integer kind given at construction. Kinds 0 to 6, 24 and 25 read a tagged, length-bounded
 * format through ParcelReader. In that format a loop reads one header int per field, dispatches on
 * its field number and stops at the end position returned by beginRead. Kinds 7 to 23 read plain
 * values one after another, so each read must follow the exact order in which the fields were
 * written. Any other kind is handed to DialogContentCreator, both for objects and for arrays.
 */
package app.parcel

import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import app.drawing.ParcelListReader
import app.notification.ItemsWithCount
import app.notification.NotificationData
import app.parcel2.LabelProvider
import app.safeparcel.ParcelReader
import app.wallet4.AccountButtonState
import com.alleria.androidextensions.api.util.DialogContentCreator
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.garrevo.api.FundSourceValues
import com.alleria.garrevo.api.GarreVoPadInput
import com.alleria.garrevo.api.GarreVoPadOutput
import com.alleria.onboarding.signup.api.citysearch.CitySearchInput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyInput
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyOutput
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyStateHolder
import com.alleria.wallet.withdraw.api.coordinator.WithdrawCoordinatorInput
import com.google.android.gms.tapandpay.firstparty.AccountInfo
import com.google.android.gms.tapandpay.firstparty.CardInfo
import com.google.android.gms.tapandpay.firstparty.ContactlessSetupItem
import java.math.BigDecimal

/**
 * The same kind value selects the branch in both createFromParcel and newArray, so an instance
 * produces a single type, and a kind's number must mean the same type in both whens.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch consumes exactly the bytes of one object and leaves the parcel positioned after
     * it, which matters when objects are nested or written one after another.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            var tmpCardInfos: Array<CardInfo>? = null
            // beginRead gives the absolute position where this object's data ends, and the loop
            // below reads field headers until dataPosition reaches that position.
            val end = ParcelReader.beginRead(parcel)
            while (parcel.dataPosition() < end) {
                val tag = parcel.readInt()
                // toChar keeps only the low 16 bits of the header, so only those bits select the
                // field. A field seen twice overwrites the earlier value, and a field never seen
                // leaves its variable at its default.
                when (tag.toChar()) {
                    '\u0002' -> tmpCardInfos = ParcelReader.readParcelableArray(parcel, tag, CardInfo.CREATOR)
                    else -> ParcelReader.skipUnknown(tag, parcel)
                }
            }
            // Runs after the loop with the same end position, closing the bounded block before the
            // result object is built.
            ParcelReader.endRead(end, parcel)
            CardInfoList(tmpCardInfos)
        }
        1 -> {
            var tmpItems: Array<ParcelItem>? = null
            val end = ParcelReader.beginRead(parcel)
            while (parcel.dataPosition() < end) {
                val tag = parcel.readInt()
                when (tag.toChar()) {
                    '\u0001' -> tmpItems = ParcelReader.readParcelableArray(parcel, tag, ParcelItem.CREATOR)
                    else -> ParcelReader.skipUnknown(tag, parcel)
                }
            }
            ParcelReader.endRead(end, parcel)
            // If field 1 never appeared, the holder receives null rather than an empty array.
            ItemHolder(tmpItems)
        }
        2 -> {
            var tmpCards: Array<CardInfo>? = null
            var tmpAccount: AccountInfo? = null
            var tmpName: String? = null
            var tmpDisplayName: String? = null
            var tmpSparseArray: SparseArray<String?>? = null
            var tmpValue: ByteArray? = null
            // Fields 2 to 7 may arrive in any order. Each lands in its own temporary, and the
            // constructor receives them all at once after the loop.
            val end = ParcelReader.beginRead(parcel)
            while (parcel.dataPosition() < end) {
                val tag = parcel.readInt()
                when (tag.toChar()) {
                    '\u0002' -> tmpCards = ParcelReader.readParcelableArray(parcel, tag, CardInfo.CREATOR)
                    '\u0003' -> tmpAccount = ParcelReader.readTypedObject(parcel, tag, AccountInfo.CREATOR)
                    '\u0004' -> tmpName = ParcelReader.readStringField(tag, parcel)
                    '\u0005' -> tmpDisplayName = ParcelReader.readStringField(tag, parcel)
                    '\u0006' -> {
                        // Size-prefixed block; a zero size means the array was absent
                        val size = ParcelReader.readSize(tag, parcel)
                        // start marks the first byte after the size, so the end of the block can
                        // be computed from size rather than from what the reads consumed.
                        val start = parcel.dataPosition()
                        if (size == 0) {
                            tmpSparseArray = null
                        } else {
                            val sparseArray = SparseArray<String?>()
                            tmpSparseArray = sparseArray
                            // The block holds a count and then count pairs of an int key and a
                            // nullable string. For example, count 2 reads key, string, key,
                            // string.
                            val count = parcel.readInt()
                            for (i in 0 until count) {
                                sparseArray.append(parcel.readInt(), parcel.readString())
                            }
                            // Jumping to start + size means the next header is read from where the
                            // block's size says it ends, whatever the pairs consumed.
                            parcel.setDataPosition(start + size)
                        }
                    }
                    '\u0007' -> tmpValue = ParcelReader.readByteArray(tag, parcel)
                    else -> ParcelReader.skipUnknown(tag, parcel)
                }
            }
            ParcelReader.endRead(end, parcel)
            AccountDetails(tmpCards, tmpAccount, tmpName, tmpDisplayName, tmpSparseArray, tmpValue)
        }
        3 -> {
            var tmpValue: IntArray? = null
            val end = ParcelReader.beginRead(parcel)
            while (parcel.dataPosition() < end) {
                val tag = parcel.readInt()
                when (tag.toChar()) {
                    '\u0001' -> tmpValue = ParcelReader.readIntArray(tag, parcel)
                    else -> ParcelReader.skipUnknown(tag, parcel)
                }
            }
            ParcelReader.endRead(end, parcel)
            IntArrayHolder(tmpValue)
        }
        4 -> {
            var tmpItems: Array<ContactlessSetupItem>? = null
            val end = ParcelReader.beginRead(parcel)
            while (parcel.dataPosition() < end) {
                val tag = parcel.readInt()
                when (tag.toChar()) {
                    '\u0001' -> tmpItems = ParcelReader.readParcelableArray(parcel, tag, ContactlessSetupItem.CREATOR)
                    else -> ParcelReader.skipUnknown(tag, parcel)
                }
            }
            ParcelReader.endRead(end, parcel)
            ContactlessItemsHolder(tmpItems)
        }
        5 -> {
            // Stays false when field 1 is absent.
            var tmpFlag = false
            val end = ParcelReader.beginRead(parcel)
            while (parcel.dataPosition() < end) {
                val tag = parcel.readInt()
                when (tag.toChar()) {
                    '\u0001' -> tmpFlag = ParcelReader.readBooleanField(tag, parcel)
                    else -> ParcelReader.skipUnknown(tag, parcel)
                }
            }
            ParcelReader.endRead(end, parcel)
            // FlagHolder is built empty and the flag is assigned afterward, so a missing field
            // always yields false here.
            FlagHolder().apply { flag = tmpFlag }
        }
        6 -> {
            // Both fields stay zero when their headers are absent, so a missing field cannot be
            // told apart from a written zero.
            var tmpIntField = 0
            var tmpLongField = 0L
            val end = ParcelReader.beginRead(parcel)
            while (parcel.dataPosition() < end) {
                val tag = parcel.readInt()
                when (tag.toChar()) {
                    '\u0001' -> tmpIntField = ParcelReader.readIntField(tag, parcel)
                    '\u0002' -> tmpLongField = ParcelReader.readLongField(tag, parcel)
                    else -> ParcelReader.skipUnknown(tag, parcel)
                }
            }
            ParcelReader.endRead(end, parcel)
            IntLongPair(tmpIntField, tmpLongField)
        }
        7 -> {
            // Sequential order is title, icon, optional tint, image URL, background and enabled
            // flag. The parcelable is loaded with FundSourceValues' class loader and cast to
            // LabelProvider, so a null or any other type here fails the cast.
            val titleLabel = parcel.readParcelable<Parcelable>(FundSourceValues::class.java.classLoader) as LabelProvider
            val iconRes = parcel.readInt()
            // Nullable ints use a marker int followed by the value only when the marker is
            // nonzero. Marker 0 yields null and consumes one int, while marker 1 followed by 7
            // yields 7 and consumes two.
            val tintRes = if (parcel.readInt() == 0) null else parcel.readInt()
            val imageUrl = parcel.readString()
            val backgroundColorRes = parcel.readInt()
            // Booleans are stored as ints, and any nonzero value counts as true.
            val isEnabled = parcel.readInt() != 0
            FundSourceValues(titleLabel, iconRes, tintRes, imageUrl, backgroundColorRes, isEnabled)
        }
        8 -> {
            val showBackButton = parcel.readInt() != 0
            val isDisplayDecimal = parcel.readInt() != 0
            val title = parcel.readParcelable<Parcelable>(GarreVoPadInput.Default::class.java.classLoader) as LabelProvider
            // Same marker scheme for doubles: marker 0 gives null, otherwise the next double is
            // the amount. The limit below follows the same rule.
            val initialAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val limit = if (parcel.readInt() == 0) null else parcel.readDouble()
            // The nested FundSourceValues is read in place through its CREATOR rather than
            // readParcelable, so this code reads no class name before it.
            val fundSourceValues = FundSourceValues.CREATOR.createFromParcel(parcel)
            // The list is stored as a count followed by that many ints, so count 3 reads three
            // ints. A negative count makes the ArrayList constructor throw.
            val templateAmountsSize = parcel.readInt()
            val templateAmounts = ArrayList<Int>(templateAmountsSize)
            for (i in 0 until templateAmountsSize) {
                templateAmounts.add(parcel.readInt())
            }
            val subtitle = parcel.readParcelable<Parcelable>(GarreVoPadInput.Default::class.java.classLoader) as LabelProvider
            GarreVoPadInput.Default(showBackButton, isDisplayDecimal, title, initialAmount, limit, fundSourceValues, templateAmounts, subtitle)
        }
        9 -> {
            val showBackButton = parcel.readInt() != 0
            val transferTypes = parcel.readParcelable<Parcelable>(GarreVoPadInput.ExternalTransfer::class.java.classLoader) as TransferTypes
            val selectedTransferType = parcel.readParcelable<Parcelable>(GarreVoPadInput.ExternalTransfer::class.java.classLoader) as TransferType
            val fundSourceValues = FundSourceValues.CREATOR.createFromParcel(parcel)
            val templateAmountsSize = parcel.readInt()
            val templateAmounts = ArrayList<Int>(templateAmountsSize)
            for (i in 0 until templateAmountsSize) {
                templateAmounts.add(parcel.readInt())
            }
            GarreVoPadInput.ExternalTransfer(showBackButton, transferTypes, selectedTransferType, fundSourceValues, templateAmounts)
        }
        // These singleton outputs carry no data, yet one int is still consumed and ignored so the
        // parcel advances past it. Kinds 11, 12, 15, 16 and 19 to 21 do the same.
        10 -> GarreVoPadOutput.BackClicked.also { parcel.readInt() }
        11 -> GarreVoPadOutput.CloseClicked.also { parcel.readInt() }
        12 -> GarreVoPadOutput.ClosedFromError.also { parcel.readInt() }
        13 -> {
            val amount = parcel.readDouble()
            // The amount double always comes first, and the fee is an optional int using the
            // marker scheme.
            val feeInCents = if (parcel.readInt() == 0) null else parcel.readInt()
            GarreVoPadOutput.ContinueWithEnteredAmountAndFee(amount, feeInCents)
        }
        14 -> {
            // An optional long with an int marker comes first, then a required name, where a null
            // string fails the !! check.
            val orgId = if (parcel.readInt() == 0) null else parcel.readLong()
            val orgName = parcel.readString()!!
            val useMockData = parcel.readInt() != 0
            CitySearchInput(orgId, orgName, useMockData)
        }
        15 -> CitySearchOutput.BackClicked.also { parcel.readInt() }
        16 -> CitySearchOutput.CloseClicked.also { parcel.readInt() }
        17 -> {
            val query = parcel.readString()!!
            val itemSize = parcel.readInt()
            val items = ArrayList<Any?>(itemSize)
            var i = 0
            // readListItems takes the current index and returns the next one, so the loop ends
            // once the returned index equals itemSize. With itemSize 0, no item is read.
            while (i != itemSize) {
                i = ParcelListReader.readListItems(CitySearchOutput.Continue::class.java, parcel, items, i, 1)
            }
            CitySearchOutput.Continue(query, items as List<Parcelable>)
        }
        18 -> {
            // Both ach and bankPartner are required, because the casts to non-null types fail on a
            // null parcelable.
            val ach = parcel.readParcelable<Parcelable>(DirectDepositAchCopyInput::class.java.classLoader) as Ach
            val bankPartner = parcel.readParcelable<Parcelable>(DirectDepositAchCopyInput::class.java.classLoader) as BankPartner
            val showBackButton = parcel.readInt() != 0
            val isLocationless = parcel.readInt() != 0
            DirectDepositAchCopyInput(ach, bankPartner, showBackButton, isLocationless)
        }
        19 -> DirectDepositAchCopyOutput.BackClicked.also { parcel.readInt() }
        20 -> DirectDepositAchCopyOutput.CloseClicked.also { parcel.readInt() }
        21 -> DirectDepositAchCopyOutput.EmployerDirectDepositSelectionClicked.also { parcel.readInt() }
        22 -> {
            val ach = parcel.readParcelable<Parcelable>(DirectDepositAchCopyStateHolder::class.java.classLoader) as Ach
            val showBackButton = parcel.readInt() != 0
            val isLocationless = parcel.readInt() != 0
            // The enum is stored by name. valueOf throws IllegalArgumentException for a name it
            // does not know, and a null name fails the !! check.
            val accountPageState = AccountButtonState.valueOf(parcel.readString()!!)
            val accountPageHasLogin = parcel.readInt() != 0
            // The portal URL and portal name may be null, unlike the state name above.
            val accountPageLoginPortalUrl = parcel.readString()
            val accountPagePortalName = parcel.readString()
            val accountPageShowSecondaryButton = parcel.readInt() != 0
            val selectedBankPartner = parcel.readParcelable<Parcelable>(DirectDepositAchCopyStateHolder::class.java.classLoader) as BankPartner
            DirectDepositAchCopyStateHolder(ach, showBackButton, isLocationless, accountPageState, accountPageHasLogin, accountPageLoginPortalUrl, accountPagePortalName, accountPageShowSecondaryButton, selectedBankPartner)
        }
        23 -> {
            val fromAccount = parcel.readParcelable<Parcelable>(WithdrawCoordinatorInput::class.java.classLoader) as CardAccount
            // The amount comes through Java serialization and must deserialize to a BigDecimal, or
            // the cast fails.
            val defaultWithdrawalAmount = parcel.readSerializable() as BigDecimal
            val isShowingWithdrawButton = parcel.readInt() != 0
            val defaultTransferType = parcel.readParcelable<Parcelable>(WithdrawCoordinatorInput::class.java.classLoader) as TransferType
            val defaultTransferTypeList = parcel.readParcelable<Parcelable>(WithdrawCoordinatorInput::class.java.classLoader) as TransferTypes
            WithdrawCoordinatorInput(fromAccount, defaultWithdrawalAmount, isShowingWithdrawButton, defaultTransferType, defaultTransferTypeList)
        }
        24 -> {
            // Tagged format again, with field 1 holding the notification array and field 2 the
            // count. They are read independently, so the count is not derived from the array
            // length.
            var tmpCount = 0
            var tmpValue: Array<NotificationData>? = null
            val end = ParcelReader.beginRead(parcel)
            while (parcel.dataPosition() < end) {
                val tag = parcel.readInt()
                when (tag.toChar()) {
                    '\u0001' -> tmpValue = ParcelReader.readParcelableArray(parcel, tag, NotificationData.CREATOR)
                    '\u0002' -> tmpCount = ParcelReader.readIntField(tag, parcel)
                    else -> ParcelReader.skipUnknown(tag, parcel)
                }
            }
            ParcelReader.endRead(end, parcel)
            ItemsWithCount().apply {
                items = tmpValue
                this.count = tmpCount
            }
        }
        25 -> {
            var tmpIntField = 0
            var tmpTitle: String? = null
            var tmpLargeIcon: Bitmap? = null
            var tmpText: String? = null
            var tmpSubText: String? = null
            var tmpInfoText: String? = null
            var tmpSmallIcon: Bitmap? = null
            var tmpContentIntent: PendingIntent? = null
            // Field numbers 1 to 8 map to id, title, large icon, text, sub text, small icon,
            // content intent and info text. Info text is field 8, even though it is assigned
            // before the small icon below.
            val end = ParcelReader.beginRead(parcel)
            while (parcel.dataPosition() < end) {
                val tag = parcel.readInt()
                when (tag.toChar()) {
                    '\u0001' -> tmpIntField = ParcelReader.readIntField(tag, parcel)
                    '\u0002' -> tmpTitle = ParcelReader.readStringField(tag, parcel)
                    '\u0003' -> tmpLargeIcon = ParcelReader.readTypedObject(parcel, tag, Bitmap.CREATOR)
                    '\u0004' -> tmpText = ParcelReader.readStringField(tag, parcel)
                    '\u0005' -> tmpSubText = ParcelReader.readStringField(tag, parcel)
                    '\u0006' -> tmpSmallIcon = ParcelReader.readTypedObject(parcel, tag, Bitmap.CREATOR)
                    '\u0007' -> tmpContentIntent = ParcelReader.readTypedObject(parcel, tag, PendingIntent.CREATOR)
                    '\b' -> tmpInfoText = ParcelReader.readStringField(tag, parcel)
                    else -> ParcelReader.skipUnknown(tag, parcel)
                }
            }
            ParcelReader.endRead(end, parcel)
            // All properties are assigned after parsing, so absent fields leave null, or 0 for the
            // id.
            NotificationData().apply {
                this.id = tmpIntField
                this.title = tmpTitle
                this.largeIcon = tmpLargeIcon
                this.text = tmpText
                this.subText = tmpSubText
                this.infoText = tmpInfoText
                this.smallIcon = tmpSmallIcon
                this.contentIntent = tmpContentIntent
            }
        }
        // The app dialogs' contents (DialogContent's own creator, kinds 26 to 29).
        else -> DialogContentCreator(kind).createFromParcel(parcel)
    }

    /**
     * Each array has the requested length and holds only nulls. Its element type follows the same
     * kind mapping as createFromParcel, and unknown kinds are delegated to DialogContentCreator.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<CardInfoList?>(size)
        1 -> arrayOfNulls<ItemHolder?>(size)
        2 -> arrayOfNulls<AccountDetails?>(size)
        3 -> arrayOfNulls<IntArrayHolder?>(size)
        4 -> arrayOfNulls<ContactlessItemsHolder?>(size)
        5 -> arrayOfNulls<FlagHolder?>(size)
        6 -> arrayOfNulls<IntLongPair?>(size)
        7 -> arrayOfNulls<FundSourceValues?>(size)
        8 -> arrayOfNulls<GarreVoPadInput.Default?>(size)
        9 -> arrayOfNulls<GarreVoPadInput.ExternalTransfer?>(size)
        10 -> arrayOfNulls<GarreVoPadOutput.BackClicked?>(size)
        11 -> arrayOfNulls<GarreVoPadOutput.CloseClicked?>(size)
        12 -> arrayOfNulls<GarreVoPadOutput.ClosedFromError?>(size)
        13 -> arrayOfNulls<GarreVoPadOutput.ContinueWithEnteredAmountAndFee?>(size)
        14 -> arrayOfNulls<CitySearchInput?>(size)
        15 -> arrayOfNulls<CitySearchOutput.BackClicked?>(size)
        16 -> arrayOfNulls<CitySearchOutput.CloseClicked?>(size)
        17 -> arrayOfNulls<CitySearchOutput.Continue?>(size)
        18 -> arrayOfNulls<DirectDepositAchCopyInput?>(size)
        19 -> arrayOfNulls<DirectDepositAchCopyOutput.BackClicked?>(size)
        20 -> arrayOfNulls<DirectDepositAchCopyOutput.CloseClicked?>(size)
        21 -> arrayOfNulls<DirectDepositAchCopyOutput.EmployerDirectDepositSelectionClicked?>(size)
        22 -> arrayOfNulls<DirectDepositAchCopyStateHolder?>(size)
        23 -> arrayOfNulls<WithdrawCoordinatorInput?>(size)
        24 -> arrayOfNulls<ItemsWithCount?>(size)
        25 -> arrayOfNulls<NotificationData?>(size)
        else -> DialogContentCreator(kind).newArray(size)
    }
}
