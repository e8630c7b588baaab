/*
 * Rebuilds wallet, transaction, login, phone-update and generic-input models from a Parcel, and
 * the index given to the constructor picks which model. createFromParcel branches on that index
 * and reads each field in exactly the order the matching writer put it there, so reader and writer
 * must stay in step field by field. Nested models are read inline through their own CREATOR or
 * through readParcelable. newArray uses the same index to return an array of that model's type.
 * Any index other than 0 to 28, negative ones included, falls through to GenericSimpleInput.
 */
package app.wallet4

import android.os.Parcel
import android.os.Parcelable
import app.confetti.AccountStatusType
import app.wallet4.AccountStatus
import app.drawing.ParcelListReader
import app.parcel2.LabelProvider
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.models.api.rewards.Reward
import com.alleria.models.api.wallet.CashFlowRowItem
import com.alleria.models.api.wallet.CurrencyConversion
import com.alleria.models.api.wallet.DepositType
import com.alleria.models.api.wallet.DigitalWalletToken
import com.alleria.models.api.wallet.Merchant
import com.alleria.models.api.wallet.StatusMessage
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.TransactionRowItem
import com.alleria.models.api.wallet.TransactionType
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypeInfo
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.models.api.wallet.UnclaimedUser
import com.alleria.onboarding.login.api.LoginCoordinatorInput
import com.alleria.onboarding.login.api.LoginCoordinatorOutput
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListInput
import com.alleria.transactiondetails.api.GroupedDepositTransactionsListOutput

/**
 * DEPRECATION covers the ClassLoader overload of readParcelable used in case 26 and the fallback
 * branch; UNCHECKED_CAST covers the array cast at the end of newArray.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
class ModelCreator(private val index: Int) : Parcelable.Creator<Parcelable> {

    /**
     * Reads are positional: each read advances the parcel, so reading one field too many or too
     * few shifts every later field. Optional values follow one pattern: an int flag where 0 means
     * null and any other value is followed by the data. Booleans are stored as ints, and nonzero
     * means true.
     */
    override fun createFromParcel(parcel: Parcel): Parcelable = when (index) {
        0 -> {
            // Singleton objects still carry one int in the parcel; it is read and thrown away so
            // the position stays aligned with what the writer emitted, and the same holds in every
            // case that returns an object.
            parcel.readInt()
            CashFlowRowItem.CashFlowLockedState
        }
        1 -> {
            val id = parcel.readInt()
            // The second argument sits behind a presence flag: for example, flag 0 gives null and
            // no long is read, while flag 1 is followed by the long value.
            CashFlowRowItem.CashFlowSpendAndLimit(id, if (parcel.readInt() == 0) null else parcel.readLong())
        }
        2 -> {
            CashFlowRowItem.CashFlowTopSpendingCell(
                parcel.readString(),
                parcel.readInt()
            )
        }
        3 -> {
            parcel.readInt()
            CashFlowRowItem.CashFlowTopSpendingEmptyState
        }
        4 -> {
            parcel.readInt()
            CashFlowRowItem.CashFlowTopSpendingHeader
        }
        5 -> {
            // Field order is a double, then an int, then a string that may be null.
            CurrencyConversion(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()
            )
        }
        6 -> {
            parcel.readInt()
            DepositType.Cash
        }
        7 -> {
            parcel.readInt()
            DepositType.Check
        }
        8 -> {
            // The third field is an optional AccountStatus stored as its enum name after a
            // presence flag; valueOf throws IllegalArgumentException when the name matches no
            // constant, and !! throws when the string is null.
            DigitalWalletToken(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AccountStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        9 -> {
            Merchant(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        10 -> {
            StatusMessage(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        // A Transaction takes 18 fields in a fixed order; changing this order without changing the
        // writer corrupts every field after the change.
        11 -> {
            val id = parcel.readInt()
            val uberId = parcel.readString()
            val amount = parcel.readString()
            // status and created are required, so a null string at either position throws
            // NullPointerException through !!.
            val status = parcel.readString()!!
            val created = parcel.readString()!!
            val isPending = parcel.readInt() != 0
            val wallet = parcel.readString()
            val originalAmount = parcel.readString()
            val description = parcel.readString()
            val author = parcel.readString()
            // Nested models are read in place by their own CREATOR right after the flag, so their
            // fields sit in the middle of this Transaction's data.
            val type = if (parcel.readInt() == 0) null else TransactionType.CREATOR.createFromParcel(parcel)
            val merchant = if (parcel.readInt() == 0) null else Merchant.CREATOR.createFromParcel(parcel)
            val reward = if (parcel.readInt() == 0) null else Reward.CREATOR.createFromParcel(parcel)
            // Unlike the three nested models above, the transferred wallet is stored as an enum
            // constant name rather than as a nested parcel.
            val transferredWallet = if (parcel.readInt() == 0) null else MobileWalletType.valueOf(parcel.readString()!!)
            val isUberTrip = parcel.readInt() != 0
            val isGroupedUberTransaction = parcel.readInt() != 0
            val shouldHideMessage = parcel.readInt() != 0
            val currencyConversion = if (parcel.readInt() != 0) {
                CurrencyConversion.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            // Arguments are passed by position, so their order must match the Transaction
            // constructor.
            Transaction(
                id,
                uberId,
                amount,
                status,
                created,
                isPending,
                wallet,
                originalAmount,
                description,
                author,
                type,
                merchant,
                reward,
                transferredWallet,
                isUberTrip,
                isGroupedUberTransaction,
                shouldHideMessage,
                currencyConversion
            )
        }
        12 -> {
            val uberTripId = parcel.readString()
            val headerIndex = parcel.readInt()
            // The list size is followed by that many Transaction records in case 11's layout; a
            // size of 0 gives an empty list, and a negative size makes the ArrayList constructor
            // throw IllegalArgumentException.
            val count = parcel.readInt()
            val transactions = ArrayList<Transaction>(count)
            repeat(count) {
                transactions.add(Transaction.CREATOR.createFromParcel(parcel))
            }
            // The int read right after the trip id goes to count, and the trip id, which must not
            // be null, goes to title.
            TransactionRowItem.GroupedUberTransactions(
                count = headerIndex,
                title = uberTripId!!,
                transactions = transactions
            )
        }
        13 -> {
            parcel.readInt()
            TransactionRowItem.NoTransactions
        }
        14 -> {
            // Four strings that may be null, then two int-encoded booleans, then a full
            // Transaction read in place.
            TransactionRowItem.TransactionItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                Transaction.CREATOR.createFromParcel(parcel)
            )
        }
        15 -> {
            // The label text is required; the second value is an optional int behind a presence
            // flag.
            TransactionRowItem.TransactionSectionLabel(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }
        16 -> {
            parcel.readInt()
            TransactionRowItem.TransactionsError
        }
        17 -> {
            // Enums are stored by constant name; an unknown name throws IllegalArgumentException,
            // and a null one throws through !!.
            TransactionType.valueOf(parcel.readString()!!)
        }
        18 -> {
            TransferType.valueOf(parcel.readString()!!)
        }
        19 -> {
            // One int followed by two required strings.
            TransferTypeInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        20 -> {
            // Two TransferTypeInfo records read back to back, each in case 19's layout.
            TransferTypes(
                TransferTypeInfo.CREATOR.createFromParcel(parcel),
                TransferTypeInfo.CREATOR.createFromParcel(parcel)
            )
        }
        21 -> {
            // Two required strings; a null at either position throws.
            UnclaimedUser(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        22 -> {
            // A single int-encoded boolean.
            LoginCoordinatorInput(
                parcel.readInt() != 0
            )
        }
        23 -> {
            parcel.readInt()
            LoginCoordinatorOutput.NavigateToSignUp
        }
        24 -> {
            // The list size comes first; with 0 the loop body never runs, and the loop ends only
            // when the returned index lands exactly on count.
            val count = parcel.readInt()
            val transactions = ArrayList<Transaction>(count)
            var i = 0
            while (i != count) {
                // Reads the next item into the list and returns the following index
                i = ParcelListReader.readParcelableInto(
                    GroupedDepositTransactionsListInput::class.java,
                    parcel,
                    transactions,
                    i,
                    1
                )
            }
            // The boolean is stored after the whole list, so it can only be read once every item
            // has been consumed.
            GroupedDepositTransactionsListInput(
                transactions,
                parcel.readInt() != 0
            )
        }
        25 -> {
            parcel.readInt()
            GroupedDepositTransactionsListOutput.CloseClicked
        }
        26 -> {
            // readParcelable reads the stored class name and then that class's data, loading the
            // class through TransactionClicked's class loader; a null result throws through !!.
            GroupedDepositTransactionsListOutput.TransactionClicked(
                parcel.readParcelable<Transaction>(
                    GroupedDepositTransactionsListOutput.TransactionClicked::class.java.classLoader
                )!!
            )
        }
        27 -> {
            parcel.readInt()
            UpdatePhoneCoordinatorOutput.Canceled
        }
        28 -> {
            parcel.readInt()
            UpdatePhoneCoordinatorOutput.Success
        }
        else -> GenericSimpleInput(
            parcel.readString()!!,
            parcel.readParcelable<LabelProvider>(GenericSimpleInput::class.java.classLoader)!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readParcelable<LabelProvider>(GenericSimpleInput::class.java.classLoader)!!,
            parcel.readParcelable<LabelProvider>(GenericSimpleInput::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readParcelable<LabelProvider>(GenericSimpleInput::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!.let(AccountStatusType::valueOf)
        )
    }

    /**
     * Returns an array of nulls of the type chosen by the same index; JVM arrays are covariant, so
     * the cast succeeds at runtime when the element type implements Parcelable.
     */
    override fun newArray(size: Int): Array<Parcelable?> = when (index) {
        0 -> arrayOfNulls<CashFlowRowItem.CashFlowLockedState>(size)
        1 -> arrayOfNulls<CashFlowRowItem.CashFlowSpendAndLimit>(size)
        2 -> arrayOfNulls<CashFlowRowItem.CashFlowTopSpendingCell>(size)
        3 -> arrayOfNulls<CashFlowRowItem.CashFlowTopSpendingEmptyState>(size)
        4 -> arrayOfNulls<CashFlowRowItem.CashFlowTopSpendingHeader>(size)
        5 -> arrayOfNulls<CurrencyConversion>(size)
        6 -> arrayOfNulls<DepositType.Cash>(size)
        7 -> arrayOfNulls<DepositType.Check>(size)
        8 -> arrayOfNulls<DigitalWalletToken>(size)
        9 -> arrayOfNulls<Merchant>(size)
        10 -> arrayOfNulls<StatusMessage>(size)
        11 -> arrayOfNulls<Transaction>(size)
        12 -> arrayOfNulls<TransactionRowItem.GroupedUberTransactions>(size)
        13 -> arrayOfNulls<TransactionRowItem.NoTransactions>(size)
        14 -> arrayOfNulls<TransactionRowItem.TransactionItem>(size)
        15 -> arrayOfNulls<TransactionRowItem.TransactionSectionLabel>(size)
        16 -> arrayOfNulls<TransactionRowItem.TransactionsError>(size)
        17 -> arrayOfNulls<TransactionType>(size)
        18 -> arrayOfNulls<TransferType>(size)
        19 -> arrayOfNulls<TransferTypeInfo>(size)
        20 -> arrayOfNulls<TransferTypes>(size)
        21 -> arrayOfNulls<UnclaimedUser>(size)
        22 -> arrayOfNulls<LoginCoordinatorInput>(size)
        23 -> arrayOfNulls<LoginCoordinatorOutput.NavigateToSignUp>(size)
        24 -> arrayOfNulls<GroupedDepositTransactionsListInput>(size)
        25 -> arrayOfNulls<GroupedDepositTransactionsListOutput.CloseClicked>(size)
        26 -> arrayOfNulls<GroupedDepositTransactionsListOutput.TransactionClicked>(size)
        27 -> arrayOfNulls<UpdatePhoneCoordinatorOutput.Canceled>(size)
        28 -> arrayOfNulls<UpdatePhoneCoordinatorOutput.Success>(size)
        else -> arrayOfNulls<GenericSimpleInput>(size)
    } as Array<Parcelable?>

}
