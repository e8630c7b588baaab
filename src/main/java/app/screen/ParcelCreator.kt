/*
 * Rebuilds parcelable values from a Parcel, choosing the class by type. Each branch reads the
 * fields in exactly the order the matching writer put them, so reordering on either side shifts
 * every later read. Most branches use plain Parcel reads, with int markers for null and ints for
 * booleans. Types 16 to 19 instead parse a SafeParcelReader object, looping over field headers
 * until the object's end. newArray mirrors the same type numbers, and every number outside 0 to 28
 * falls to NavigateToTransactionDetails in both methods.
 */
package app.screen

import actions.PendingAction
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.generic.api.error.GenericErrorInput
import com.alleria.generic.api.error.GenericErrorOutput
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.models.api.wallet.cashflow.CashFlow
import com.alleria.models.api.wallet.cashflow.CashFlowTopSpendItem
import com.alleria.models.api.wallet.cashflow.CashFlowUpcomingBill
import com.alleria.models.api.wallet.cashflow.TopSpendItem
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsInput
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorInput
import com.alleria.wallet.deposit.impl.coordinator.DepositCoordinatorStateHolder
import com.alleria.models.api.wallet.DepositType as DepositMethod
import com.alleria.androidextensions.api.util.DialogContent as ErrorContent
import java.util.ArrayList
import parcelables.ActionContext
import parcelables.Window
import results.ActionEntry
import results.ActivityResult
import results.TagList
import results.Windowed
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as ParcelReader
import spending.TopSpendCategory

// One creator shared by several parcelable classes, selected by type.
class ParcelCreator(val type: Int) : Parcelable.Creator<Any?> {
    /**
     * A non-null assertion on a read string or parcelable throws NullPointerException when the
     * parcel held null at that spot.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (type) {
            0 -> {
                return GenericSimpleOutput.BackButtonClicked(parcel.readString()!!)
            }
            1 -> {
                return GenericSimpleOutput.CloseButtonClicked(parcel.readString()!!)
            }
            2 -> {
                return GenericSimpleOutput.PrimaryButtonClicked(parcel.readString()!!)
            }
            3 -> {
                // The class loader of the receiving class is used to resolve the nested
                // parcelable's class.
                return CardActivationType.Instant(
                    parcel.readParcelable<InstantCardFlowType>(CardActivationType.Instant::class.java.classLoader)!!
                )
            }
            // Fields are read string, flag, string, flag, in the constructor's order.
            4 -> {
                val firstString = parcel.readString()
                val firstFlag = parcel.readInt() != 0
                val secondString = parcel.readString()
                val secondFlag = parcel.readInt() != 0
                return CardActivationType.Standard(
                    firstString!!,
                    firstFlag,
                    secondString!!,
                    secondFlag
                )
            }
            5 -> {
                return InstantCardActivationMethod.Camera(parcel.readString()!!)
            }
            6 -> {
                return InstantCardActivationMethod.ManualEntry(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            7 -> {
                // Kotlin evaluates arguments left to right, so the first int read becomes the
                // first flag. Any non-zero int means true; for example, 2 reads as true.
                return InstantCardFlowType.AttachToAccount(parcel.readInt() != 0, parcel.readInt() != 0)
            }
            8 -> {
                // A leading int of 0 means null. Any other value means a Card follows, and
                // Card.CREATOR reads it from the current position.
                return InstantCardFlowType.CardAlreadyActivated(
                    if (parcel.readInt() == 0) null
                    else Card.CREATOR.createFromParcel(parcel)
                )
            }
            9 -> {
                // The int is read only to advance past it. Its value is ignored and the singleton
                // is returned, the same as in the other object branches.
                parcel.readInt()
                return InstantCardFlowType.LookUpAccount
            }
            10 -> {
                return InstantCardLookUpResult(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable<InstantCardActivationMethod>(InstantCardLookUpResult::class.java.classLoader)!!
                )
            }
            11 -> {
                // The parcelable is read before the flag, matching the argument order.
                return EwaTransactionDetailsInput(
                    parcel.readParcelable<EwaTransaction>(EwaTransactionDetailsInput::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )
            }
            12 -> {
                parcel.readInt()
                return EwaTransactionDetailsOutput.BackClicked
            }
            13 -> {
                parcel.readInt()
                return EwaTransactionDetailsOutput.CloseClicked
            }
            14 -> {
                return DepositCoordinatorInput(
                    parcel.readParcelable<DepositMethod>(DepositCoordinatorInput::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )
            }
            15 -> {
                // Two flags follow the DepositMethod parcelable, read in constructor order.
                return DepositCoordinatorStateHolder(
                    parcel.readParcelable<DepositMethod>(DepositCoordinatorStateHolder::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }
            16 -> {
                // validateObjectHeader returns the parcel position where this object ends. Fields
                // are read until that position is reached, and absent fields keep their defaults
                // of 0 or null.
                val end = ParcelReader.validateObjectHeader(parcel)
                var data: Intent? = null
                var resultCode = 0
                var requestCode = 0
                while (parcel.dataPosition() < end) {
                    val prefix = parcel.readInt()
                    // toChar keeps the low 16 bits of the header, which hold the field id. Ids 1
                    // to 3 are mapped, and any other id is skipped using its size, so unknown
                    // fields are passed over rather than failing the read.
                    when (prefix.toChar()) {
                        '\u0001' -> resultCode = ParcelReader.readInt(parcel, prefix)
                        '\u0002' -> requestCode = ParcelReader.readInt(parcel, prefix)
                        '\u0003' -> data = ParcelReader.createParcelable(parcel, prefix, Intent.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, prefix)
                    }
                }
                // Fails unless reading stopped exactly at end, so a field that read too much or
                // too little is detected instead of corrupting the next value.
                ParcelReader.ensureAtEnd(parcel, end)
                return ActivityResult(resultCode, requestCode, data)
            }
            17 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var list: ArrayList<String>? = null
                var key: String? = null
                while (parcel.dataPosition() < end) {
                    val prefix = parcel.readInt()
                    when (prefix.toChar()) {
                        '\u0001' -> {
                            // readSize gives the field's byte length, and a length of 0 leaves the
                            // list null. Otherwise the list is read and the position is set to
                            // offset + length, so the next header is read from the field's end
                            // whatever the list read consumed.
                            val length = ParcelReader.readSize(parcel, prefix)
                            val offset = parcel.dataPosition()
                            if (length != 0) {
                                list = parcel.createStringArrayList()
                                parcel.setDataPosition(offset + length)
                            } else {
                                list = null
                            }
                        }
                        '\u0002' -> key = ParcelReader.createString(parcel, prefix)
                        else -> ParcelReader.skipUnknownField(parcel, prefix)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The constructor takes the key before the list, the reverse of their field ids.
                return TagList(key, list)
            }
            18 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var count = 0
                var flags: Window? = null
                while (parcel.dataPosition() < end) {
                    val prefix = parcel.readInt()
                    when (prefix.toChar()) {
                        '\u0001' -> count = ParcelReader.readInt(parcel, prefix)
                        '\u0002' -> flags = ParcelReader.createParcelable(parcel, prefix, Window.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, prefix)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return Windowed(count, flags)
            }
            19 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var context: PendingAction? = null
                var flags = 0
                var actionContext: ActionContext? = null
                while (parcel.dataPosition() < end) {
                    val prefix = parcel.readInt()
                    when (prefix.toChar()) {
                        '\u0001' -> flags = ParcelReader.readInt(parcel, prefix)
                        '\u0002' -> context = ParcelReader.createParcelable(parcel, prefix, PendingAction.CREATOR)
                        '\u0003' -> actionContext = ParcelReader.createParcelable(parcel, prefix, ActionContext.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, prefix)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // Field 1 becomes the first constructor argument, flags. Field 2 is the
                // PendingAction named context, and field 3 is the ActionContext.
                return ActionEntry(flags, context, actionContext)
            }
            20 -> {
                return GenericErrorInput(
                    parcel.readParcelable<ErrorContent>(GenericErrorInput::class.java.classLoader)!!
                )
            }
            21 -> {
                parcel.readInt()
                return GenericErrorOutput.TryAgainClicked
            }
            22 -> {
                var data: ArrayList<CashFlowTopSpendItem>? = null
                // A 0 marker makes start null; otherwise the next int is start. For ints 1, 5, 0,
                // 1 this gives start 5, data null and a true final flag.
                val start = if (parcel.readInt() == 0) null
                else parcel.readInt()
                val hasTop = parcel.readInt()
                // A non-zero marker is followed by a count and that many CashFlowTopSpendItem
                // values, each read by the creator parcelize finds for that class. A count of 0
                // yields an empty list, not null.
                if (hasTop != 0) {
                    val size = parcel.readInt()
                    val results = ArrayList<CashFlowTopSpendItem>(size)
                    var index = 0
                    while (index != size) {
                        results.add(kotlinx.parcelize.parcelableCreator<CashFlowTopSpendItem>().createFromParcel(parcel))
                        index += 1
                    }
                    data = results
                }
                return CashFlow(
                    start,
                    data,
                    parcel.readInt() != 0
                )
            }
            23 -> {
                // The category is stored by enum name behind a 0-for-null marker. valueOf throws
                // IllegalArgumentException for a name TopSpendCategory does not define.
                val actual = if (parcel.readInt() == 0) null
                else TopSpendCategory.valueOf(parcel.readString()!!)
                // Unlike type 22, this list has no null marker, so it is never null; a count of 0
                // gives an empty list.
                val size = parcel.readInt()
                val results = ArrayList<TopSpendItem>(size)
                var index = 0
                while (index != size) {
                    results.add(kotlinx.parcelize.parcelableCreator<TopSpendItem>().createFromParcel(parcel))
                    index += 1
                }
                return CashFlowTopSpendItem(actual, results)
            }
            24 -> {
                val id = parcel.readInt()
                val endIndex = parcel.readString()
                val dateTime = parcel.readString()
                // The amount int is read after both strings: it is the last constructor argument.
                return CashFlowUpcomingBill(
                    id,
                    endIndex!!,
                    dateTime!!,
                    parcel.readInt()
                )
            }
            25 -> {
                // Reads an int, a string and an int, and the string must not be null.
                val endIndex = parcel.readInt()
                val dateTime = parcel.readString()
                return TopSpendItem(
                    endIndex,
                    dateTime!!,
                    parcel.readInt()
                )
            }
            26 -> {
                // Reads one flag, where any non-zero int means true.
                return EwaTransactionsInput(parcel.readInt() != 0)
            }
            27 -> {
                parcel.readInt()
                return EwaTransactionsOutput.BackClicked
            }
            28 -> {
                parcel.readInt()
                return EwaTransactionsOutput.CloseClicked
            }
            else -> {
                // Every type outside 0 to 28 lands here, including negative ones.
                return EwaTransactionsOutput.NavigateToTransactionDetails(
                    parcel.readParcelable<EwaTransaction>(EwaTransactionsOutput.NavigateToTransactionDetails::class.java.classLoader)!!
                )
            }
        }
    }

    /**
     * Returns an array of nulls typed as the class that createFromParcel builds for the same type,
     * so the two when blocks must keep the same numbering.
     */
    override fun newArray(size: Int): Array<out Any?>? {
        when (type) {
            0 -> return arrayOfNulls<GenericSimpleOutput.BackButtonClicked>(size)
            1 -> return arrayOfNulls<GenericSimpleOutput.CloseButtonClicked>(size)
            2 -> return arrayOfNulls<GenericSimpleOutput.PrimaryButtonClicked>(size)
            3 -> return arrayOfNulls<CardActivationType.Instant>(size)
            4 -> return arrayOfNulls<CardActivationType.Standard>(size)
            5 -> return arrayOfNulls<InstantCardActivationMethod.Camera>(size)
            6 -> return arrayOfNulls<InstantCardActivationMethod.ManualEntry>(size)
            7 -> return arrayOfNulls<InstantCardFlowType.AttachToAccount>(size)
            8 -> return arrayOfNulls<InstantCardFlowType.CardAlreadyActivated>(size)
            9 -> return arrayOfNulls<InstantCardFlowType.LookUpAccount>(size)
            10 -> return arrayOfNulls<InstantCardLookUpResult>(size)
            11 -> return arrayOfNulls<EwaTransactionDetailsInput>(size)
            12 -> return arrayOfNulls<EwaTransactionDetailsOutput.BackClicked>(size)
            13 -> return arrayOfNulls<EwaTransactionDetailsOutput.CloseClicked>(size)
            14 -> return arrayOfNulls<DepositCoordinatorInput>(size)
            15 -> return arrayOfNulls<DepositCoordinatorStateHolder>(size)
            16 -> return arrayOfNulls<ActivityResult>(size)
            17 -> return arrayOfNulls<TagList>(size)
            18 -> return arrayOfNulls<Windowed>(size)
            19 -> return arrayOfNulls<ActionEntry>(size)
            20 -> return arrayOfNulls<GenericErrorInput>(size)
            21 -> return arrayOfNulls<GenericErrorOutput.TryAgainClicked>(size)
            22 -> return arrayOfNulls<CashFlow>(size)
            23 -> return arrayOfNulls<CashFlowTopSpendItem>(size)
            24 -> return arrayOfNulls<CashFlowUpcomingBill>(size)
            25 -> return arrayOfNulls<TopSpendItem>(size)
            26 -> return arrayOfNulls<EwaTransactionsInput>(size)
            27 -> return arrayOfNulls<EwaTransactionsOutput.BackClicked>(size)
            28 -> return arrayOfNulls<EwaTransactionsOutput.CloseClicked>(size)
            else -> return arrayOfNulls<EwaTransactionsOutput.NavigateToTransactionDetails>(size)
        }
    }
}
