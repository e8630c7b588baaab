/*
 * Rebuilds many different wallet, card-control and direct-deposit objects from a Parcel through
 * one Parcelable.Creator, with the integer kind fixed at construction choosing which type to
 * build. createFromParcel reads each type's fields in a fixed order, and newArray allocates a
 * typed array for the same kind. Two private helpers read the lists that several kinds embed. The
 * kind must match both T and the layout that wrote the parcel, because the reads carry no type
 * tags and the result is only cast to T at the end.
 */
package com.alleria.transactiondetails.impl.details

import kotlinx.parcelize.parcelableCreator
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.CardAccount

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetStateHolder
import com.alleria.wallet.core.impl.main.ActivityCardClicked
import com.alleria.wallet.core.impl.main.NavigateToAccountClosed
import com.alleria.wallet.core.impl.main.NavigateToAccountLocked
import com.alleria.wallet.core.impl.main.NavigateToAccountNumbers
import com.alleria.wallet.core.impl.main.NavigateToAddFundsSheet
import com.alleria.wallet.core.impl.main.NavigateToCardActivation
import com.alleria.wallet.core.impl.main.NavigateToCardControlsSheet
import com.alleria.wallet.core.impl.main.NavigateToEwaTab
import com.alleria.wallet.core.impl.main.NavigateToGenericError
import com.alleria.wallet.core.impl.main.NavigateToGroupedDepositTransactions
import com.alleria.wallet.core.impl.main.NavigateToMoveFundsSheet
import com.alleria.wallet.core.impl.main.NavigateToNotificationPermissionBottomSheet
import com.alleria.wallet.core.impl.main.NavigateToSavings
import com.alleria.wallet.core.impl.main.NavigateToTorteZo
import com.alleria.wallet.core.impl.main.NavigateToTransactionDetails
import com.alleria.wallet.core.impl.main.WalletMainInput
import com.alleria.wallet.core.impl.main.WalletMainOutput
import com.alleria.wallet.core.impl.main.WalletMainStateHolder
import com.alleria.wallet.core.impl.main.model.BrazeCards
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryInput
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryOutput
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryStateHolder
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeOverStateHolder

/**
 * kind picks one branch in both createFromParcel and newArray. Any value other than 0 through 28,
 * including a negative one, falls through to DirectDepositTakeOverStateHolder. The cast to T is
 * unchecked, so a kind that does not match T fails with a ClassCastException only where the caller
 * uses the result.
 */
class WalletParcelCreator<T>(
    @JvmField val kind: Int,
) : Parcelable.Creator<T> {
    /**
     * Reads the fields in the exact order they were written. Skipping a read or swapping two reads
     * shifts every later value in the parcel, and this is not detected.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T =
        (when (kind) {
            // Kinds that build a singleton object still find one int in the parcel.
            0 -> {
                // Reads the int and discards it so the parcel position moves past it. Removing
                // this read would leave the int to be misread by whatever the parcel is read for
                // next.
                parcel.readInt()
                CloseClicked
            }

            1 -> {
                parcel.readInt()
                NavigateToAdvanceDetailsWallet
            }

            // !! throws a NullPointerException if a null parcelable was written for this required
            // field.
            2 ->
                NavigateToDispute(
                    parcel.readParcelable(
                        NavigateToDispute::class.java.classLoader,
                    )!!,
                )

            3 -> {
                parcel.readInt()
                NavigateToGalriVia
            }

            // The layout is three non-null strings, then the Transaction, then a boolean stored as
            // an int, where any nonzero value means true.
            4 ->
                WalletTransactionDetailsStateHolder(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable<Transaction>(WalletTransactionDetailsStateHolder::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                )

            // The layout is a required parcelable, then a nullable string, then four booleans as
            // ints, in constructor order.
            5 ->
                CardControlsBottomSheetStateHolder(
                    parcel.readParcelable(CardControlsBottomSheetStateHolder::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )

            // A required parcelable comes first, then a size-prefixed list read by
            // readParcelableList.
            6 ->
                WalletMainInput(
                    parcel.readParcelable(WalletMainInput::class.java.classLoader)!!,
                    readParcelableList(parcel, WalletMainInput::class.java),
                )

            7 ->
                ActivityCardClicked(
                    parcel.readParcelable(ActivityCardClicked::class.java.classLoader)!!,
                )

            // The single string is required, and a null string throws here.
            8 ->
                NavigateToAccountClosed(parcel.readString()!!)

            9 ->
                NavigateToAccountLocked(
                    parcel.readParcelable(NavigateToAccountLocked::class.java.classLoader)!!,
                )

            // Two required parcelables follow each other, so their order decides which constructor
            // argument each one fills.
            10 ->
                NavigateToAccountNumbers(
                    parcel.readParcelable(NavigateToAccountNumbers::class.java.classLoader)!!,
                    parcel.readParcelable(NavigateToAccountNumbers::class.java.classLoader)!!,
                )

            11 -> {
                parcel.readInt()
                NavigateToAddFundsSheet
            }

            12 ->
                NavigateToCardActivation(
                    parcel.readParcelable(NavigateToCardActivation::class.java.classLoader)!!,
                )

            13 -> {
                parcel.readInt()
                NavigateToCardControlsSheet
            }

            14 ->
                NavigateToTorteZo(
                    parcel.readParcelable(NavigateToTorteZo::class.java.classLoader)!!,
                )

            15 -> {
                parcel.readInt()
                NavigateToEwaTab
            }

            16 ->
                NavigateToGenericError(
                    parcel.readParcelable(NavigateToGenericError::class.java.classLoader)!!,
                )

            // Here the list comes before the parcelable. The parcelable has no !!, so a written
            // null passes through as null.
            17 ->
                NavigateToGroupedDepositTransactions(
                    readParcelableList(parcel, NavigateToGroupedDepositTransactions::class.java),
                    parcel.readParcelable(NavigateToGroupedDepositTransactions::class.java.classLoader),
                )

            18 -> {
                parcel.readInt()
                NavigateToMoveFundsSheet
            }

            19 -> {
                parcel.readInt()
                NavigateToNotificationPermissionBottomSheet
            }

            // A required parcelable is followed by a boolean int.
            20 ->
                NavigateToSavings(
                    parcel.readParcelable(NavigateToSavings::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                )

            // The Transaction is required, but the second parcelable may be null.
            21 ->
                NavigateToTransactionDetails(
                    parcel.readParcelable<Transaction>(NavigateToTransactionDetails::class.java.classLoader)!!,
                    parcel.readParcelable(NavigateToTransactionDetails::class.java.classLoader),
                )

            // The string is passed on as read, so null is allowed.
            22 ->
                WalletMainOutput.ShowCardActivationWarningDialog(
                    parcel.readString(),
                )

            // Optional values are preceded by a presence flag (0 = absent).
            23 ->
                WalletMainStateHolder(
                    parcel.readParcelable(WalletMainStateHolder::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readParcelable(WalletMainStateHolder::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null else readEnumList(parcel),
                    if (parcel.readInt() == 0) null else readParcelableList(parcel, WalletMainStateHolder::class.java),
                    if (parcel.readInt() != 0) parcelableCreator<BrazeCards>().createFromParcel(parcel) else null,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    readParcelableList(parcel, WalletMainStateHolder::class.java),
                    parcel.readInt() != 0,
                    readParcelableList(parcel, WalletMainStateHolder::class.java),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                )

            // All five values are ints. Each optional value has a presence flag before it.
            24 -> {
                // For example, the ints 1, 7, 0, 1, 42 give firstOptional 7, secondOptional null,
                // flag true and 42 as the last argument. This line tests the flag with == 0 while
                // the next line tests it with != 0, but both treat 0 as absent.
                val firstOptional = if (parcel.readInt() == 0) null else parcel.readInt()
                val secondOptional = if (parcel.readInt() != 0) parcel.readInt() else null
                val flag = parcel.readInt() != 0
                // The subtitle resource is the last int read for kind 24.
                DirectDepositEmailEntryInput(
                    firstOptional,
                    secondOptional,
                    flag,
                    parcel.readInt(),
                )
            }

            // This is a singleton output, so it only skips its placeholder int.
            25 -> {
                parcel.readInt()
                DirectDepositEmailEntryOutput.BackClicked
            }

            26 -> {
                parcel.readInt()
                DirectDepositEmailEntryOutput.CloseClicked
            }

            // The file name string is required.
            27 ->
                DirectDepositEmailEntryOutput.FileSubmitted(
                    parcel.readString()!!,
                )

            // The layout is a required string, then two flag-prefixed optional ints as in kind 24,
            // then a boolean. The ints 1, 5, 0, 0 after the string give 5, null and false.
            28 ->
                DirectDepositEmailEntryStateHolder(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt() != 0,
                )

            else -> {
                // The boolean comes before the parcelable in the parcel, so it is read first.
                val flag = parcel.readInt() != 0
                // The CardAccount read after the flag is required.
                DirectDepositTakeOverStateHolder(
                    flag,
                    parcel.readParcelable<CardAccount>(DirectDepositTakeOverStateHolder::class.java.classLoader)!!,
                )
            }
        }) as T

    /**
     * Allocates an empty array of the concrete class for kind, so the array's runtime type matches
     * what createFromParcel produces. The kind-to-type mapping, including the else fallback, must
     * stay identical to createFromParcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> =
        (when (kind) {
            0 -> arrayOfNulls<CloseClicked>(size)
            1 -> arrayOfNulls<NavigateToAdvanceDetailsWallet>(size)
            2 -> arrayOfNulls<NavigateToDispute>(size)
            3 -> arrayOfNulls<NavigateToGalriVia>(size)
            4 -> arrayOfNulls<WalletTransactionDetailsStateHolder>(size)
            5 -> arrayOfNulls<CardControlsBottomSheetStateHolder>(size)
            6 -> arrayOfNulls<WalletMainInput>(size)
            7 -> arrayOfNulls<ActivityCardClicked>(size)
            8 -> arrayOfNulls<NavigateToAccountClosed>(size)
            9 -> arrayOfNulls<NavigateToAccountLocked>(size)
            10 -> arrayOfNulls<NavigateToAccountNumbers>(size)
            11 -> arrayOfNulls<NavigateToAddFundsSheet>(size)
            12 -> arrayOfNulls<NavigateToCardActivation>(size)
            13 -> arrayOfNulls<NavigateToCardControlsSheet>(size)
            14 -> arrayOfNulls<NavigateToTorteZo>(size)
            15 -> arrayOfNulls<NavigateToEwaTab>(size)
            16 -> arrayOfNulls<NavigateToGenericError>(size)
            17 -> arrayOfNulls<NavigateToGroupedDepositTransactions>(size)
            18 -> arrayOfNulls<NavigateToMoveFundsSheet>(size)
            19 -> arrayOfNulls<NavigateToNotificationPermissionBottomSheet>(size)
            20 -> arrayOfNulls<NavigateToSavings>(size)
            21 -> arrayOfNulls<NavigateToTransactionDetails>(size)
            22 -> arrayOfNulls<WalletMainOutput.ShowCardActivationWarningDialog>(size)
            23 -> arrayOfNulls<WalletMainStateHolder>(size)
            24 -> arrayOfNulls<DirectDepositEmailEntryInput>(size)
            25 -> arrayOfNulls<DirectDepositEmailEntryOutput.BackClicked>(size)
            26 -> arrayOfNulls<DirectDepositEmailEntryOutput.CloseClicked>(size)
            27 -> arrayOfNulls<DirectDepositEmailEntryOutput.FileSubmitted>(size)
            28 -> arrayOfNulls<DirectDepositEmailEntryStateHolder>(size)
            else -> arrayOfNulls<DirectDepositTakeOverStateHolder>(size)
        }) as Array<T?>

    // Reads a size-prefixed list of parcelables using the owner's class loader.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Parcelable> readParcelableList(parcel: Parcel, owner: Class<*>): ArrayList<T> {
        // The size is written before the elements. A size of 0 yields an empty list, and a
        // negative size makes the ArrayList constructor throw an IllegalArgumentException.
        val size = parcel.readInt()
        // Presizing to size avoids growing the list while elements are added.
        val list = ArrayList<T>(size)
        for (i in 0 until size) {
            // Each element is loaded with the owner's class loader rather than the element's own
            // class, so the owner's loader must be able to see every element class.
            list.add(parcel.readParcelable<T>(owner.classLoader) as T)
        }
        return list
    }

    // Reads a size-prefixed list of enum constants stored by name.
    private inline fun <reified T : Enum<T>> readEnumList(parcel: Parcel): ArrayList<T> {
        // The enum element type comes from the call site's expected type, so the enum class is
        // never written into the parcel.
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        for (i in 0 until size) {
            // The constant is looked up by name. An unknown name makes enumValueOf throw an
            // IllegalArgumentException, and a null string throws a NullPointerException.
            list.add(enumValueOf<T>(parcel.readString()!!))
        }
        return list
    }
}
