package com.alleria.transactiondetails.impl.details

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.card.impl.cardcontrols.CardControlsBottomSheetStateHolder
import com.alleria.wallet.core.impl.main.WalletMainInput
import com.alleria.wallet.core.impl.main.WalletMainOutput
import com.alleria.wallet.core.impl.main.WalletMainStateHolder
import com.alleria.wallet.core.impl.main.model.BrazeCards
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryInput
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryOutput
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryStateHolder
import com.alleria.wallet.directdeposit.impl.takeover.DirectDepositTakeOverStateHolder

/**
 * One creator instance serves many types: kind picks the type, and the same number must select the
 * matching branch in both createFromParcel and newArray.
 */
class WalletParcelCreator(
    @JvmField val kind: Int,
) : Parcelable.Creator<Any> {
    /**
     * Every branch must read fields in exactly the order and with the same primitive types the
     * writer used; a reordered or skipped read shifts every later field and misreads the rest of
     * the parcel.
     */
    override fun createFromParcel(parcel: Parcel): Any =
        when (kind) {
            0 -> {
                // Singleton objects still consume one int so the read position stays aligned with
                // what was written; the value itself is ignored.
                parcel.readInt()
                WalletTransactionDetailsOutput.CloseClicked
            }

            1 -> {
                parcel.readInt()
                WalletTransactionDetailsOutput.NavigateToAdvanceDetailsWallet
            }

            2 ->
                WalletTransactionDetailsOutput.NavigateToDispute(
                    parcel.readParcelable(
                        WalletTransactionDetailsOutput.NavigateToDispute::class.java.classLoader,
                    ),
                )

            3 -> {
                parcel.readInt()
                WalletTransactionDetailsOutput.NavigateToGalriVia
            }

            4 ->
                WalletTransactionDetailsStateHolder(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(WalletTransactionDetailsStateHolder::class.java.classLoader),
                    parcel.readInt() != 0,
                )

            5 ->
                CardControlsBottomSheetStateHolder(
                    parcel.readParcelable(CardControlsBottomSheetStateHolder::class.java.classLoader),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )

            6 ->
                WalletMainInput(
                    parcel.readParcelable(WalletMainInput::class.java.classLoader),
                    readParcelableList(parcel, WalletMainInput::class.java),
                )

            7 ->
                WalletMainOutput.ActivityCardClicked(
                    parcel.readParcelable(WalletMainOutput.ActivityCardClicked::class.java.classLoader),
                )

            8 ->
                WalletMainOutput.NavigateToAccountClosed(parcel.readString())

            9 ->
                WalletMainOutput.NavigateToAccountLocked(
                    parcel.readParcelable(WalletMainOutput.NavigateToAccountLocked::class.java.classLoader),
                )

            10 ->
                WalletMainOutput.NavigateToAccountNumbers(
                    parcel.readParcelable(WalletMainOutput.NavigateToAccountNumbers::class.java.classLoader),
                    parcel.readParcelable(WalletMainOutput.NavigateToAccountNumbers::class.java.classLoader),
                )

            11 -> {
                parcel.readInt()
                WalletMainOutput.NavigateToAddFundsSheet
            }

            12 ->
                WalletMainOutput.NavigateToCardActivation(
                    parcel.readParcelable(WalletMainOutput.NavigateToCardActivation::class.java.classLoader),
                )

            13 -> {
                parcel.readInt()
                WalletMainOutput.NavigateToCardControlsSheet
            }

            14 ->
                WalletMainOutput.NavigateToTorteZo(
                    parcel.readParcelable(WalletMainOutput.NavigateToTorteZo::class.java.classLoader),
                )

            15 -> {
                parcel.readInt()
                WalletMainOutput.NavigateToEwaTab
            }

            16 ->
                WalletMainOutput.NavigateToGenericError(
                    parcel.readParcelable(WalletMainOutput.NavigateToGenericError::class.java.classLoader),
                )

            17 ->
                WalletMainOutput.NavigateToGroupedDepositTransactions(
                    readParcelableList(parcel, WalletMainOutput.NavigateToGroupedDepositTransactions::class.java),
                    parcel.readParcelable(WalletMainOutput.NavigateToGroupedDepositTransactions::class.java.classLoader),
                )

            18 -> {
                parcel.readInt()
                WalletMainOutput.NavigateToMoveFundsSheet
            }

            19 -> {
                parcel.readInt()
                WalletMainOutput.NavigateToNotificationPermissionBottomSheet
            }

            20 ->
                WalletMainOutput.NavigateToSavings(
                    parcel.readParcelable(WalletMainOutput.NavigateToSavings::class.java.classLoader),
                    parcel.readInt() != 0,
                )

            21 ->
                WalletMainOutput.NavigateToTransactionDetails(
                    parcel.readParcelable(WalletMainOutput.NavigateToTransactionDetails::class.java.classLoader),
                    parcel.readParcelable(WalletMainOutput.NavigateToTransactionDetails::class.java.classLoader),
                )

            22 ->
                WalletMainOutput.ShowCardActivationWarningDialog(
                    parcel.readString(),
                )

            // Optional values are preceded by a presence flag (0 = absent).
            23 ->
                WalletMainStateHolder(
                    parcel.readParcelable(WalletMainStateHolder::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readParcelable(WalletMainStateHolder::class.java.classLoader),
                    if (parcel.readInt() == 0) null else readEnumList(parcel),
                    if (parcel.readInt() == 0) null else readParcelableList(parcel, WalletMainStateHolder::class.java),
                    if (parcel.readInt() != 0) BrazeCards.CREATOR.createFromParcel(parcel) else null,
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

            24 -> {
                // The three values are read before the constructor's first argument because the
                // parcel holds them first; moving them inline would change the read order.
                val firstOptional = if (parcel.readInt() == 0) null else parcel.readInt()
                // Each optional int is a presence flag followed by the value only when the flag is
                // nonzero, so an absent value consumes one int and a present one consumes two.
                val secondOptional = if (parcel.readInt() != 0) parcel.readInt() else null
                val flag = parcel.readInt() != 0
                // This int is the last one read for kind 24, though it is passed as the first
                // argument.
                DirectDepositEmailEntryInput(
                    parcel.readInt(),
                    firstOptional,
                    secondOptional,
                    flag,
                )
            }

            25 -> {
                parcel.readInt()
                DirectDepositEmailEntryOutput.BackClicked
            }

            26 -> {
                parcel.readInt()
                DirectDepositEmailEntryOutput.CloseClicked
            }

            27 ->
                DirectDepositEmailEntryOutput.FileSubmitted(
                    parcel.readString(),
                )

            28 ->
                DirectDepositEmailEntryStateHolder(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt() != 0,
                )

            else -> {
                // The boolean comes before the parcelable in the parcel, so it is read first even
                // though it is the constructor's second argument.
                val flag = parcel.readInt() != 0
                DirectDepositTakeOverStateHolder(
                    parcel.readParcelable(DirectDepositTakeOverStateHolder::class.java.classLoader),
                    flag,
                )
            }
        }

    /**
     * Any kind outside 0 to 28 falls through to DirectDepositTakeOverStateHolder, matching the
     * else branch of createFromParcel.
     */
    override fun newArray(size: Int): Array<out Any?> =
        when (kind) {
            0 -> arrayOfNulls<WalletTransactionDetailsOutput.CloseClicked>(size)
            1 -> arrayOfNulls<WalletTransactionDetailsOutput.NavigateToAdvanceDetailsWallet>(size)
            2 -> arrayOfNulls<WalletTransactionDetailsOutput.NavigateToDispute>(size)
            3 -> arrayOfNulls<WalletTransactionDetailsOutput.NavigateToGalriVia>(size)
            4 -> arrayOfNulls<WalletTransactionDetailsStateHolder>(size)
            5 -> arrayOfNulls<CardControlsBottomSheetStateHolder>(size)
            6 -> arrayOfNulls<WalletMainInput>(size)
            7 -> arrayOfNulls<WalletMainOutput.ActivityCardClicked>(size)
            8 -> arrayOfNulls<WalletMainOutput.NavigateToAccountClosed>(size)
            9 -> arrayOfNulls<WalletMainOutput.NavigateToAccountLocked>(size)
            10 -> arrayOfNulls<WalletMainOutput.NavigateToAccountNumbers>(size)
            11 -> arrayOfNulls<WalletMainOutput.NavigateToAddFundsSheet>(size)
            12 -> arrayOfNulls<WalletMainOutput.NavigateToCardActivation>(size)
            13 -> arrayOfNulls<WalletMainOutput.NavigateToCardControlsSheet>(size)
            14 -> arrayOfNulls<WalletMainOutput.NavigateToTorteZo>(size)
            15 -> arrayOfNulls<WalletMainOutput.NavigateToEwaTab>(size)
            16 -> arrayOfNulls<WalletMainOutput.NavigateToGenericError>(size)
            17 -> arrayOfNulls<WalletMainOutput.NavigateToGroupedDepositTransactions>(size)
            18 -> arrayOfNulls<WalletMainOutput.NavigateToMoveFundsSheet>(size)
            19 -> arrayOfNulls<WalletMainOutput.NavigateToNotificationPermissionBottomSheet>(size)
            20 -> arrayOfNulls<WalletMainOutput.NavigateToSavings>(size)
            21 -> arrayOfNulls<WalletMainOutput.NavigateToTransactionDetails>(size)
            22 -> arrayOfNulls<WalletMainOutput.ShowCardActivationWarningDialog>(size)
            23 -> arrayOfNulls<WalletMainStateHolder>(size)
            24 -> arrayOfNulls<DirectDepositEmailEntryInput>(size)
            25 -> arrayOfNulls<DirectDepositEmailEntryOutput.BackClicked>(size)
            26 -> arrayOfNulls<DirectDepositEmailEntryOutput.CloseClicked>(size)
            27 -> arrayOfNulls<DirectDepositEmailEntryOutput.FileSubmitted>(size)
            28 -> arrayOfNulls<DirectDepositEmailEntryStateHolder>(size)
            else -> arrayOfNulls<DirectDepositTakeOverStateHolder>(size)
        }

    // Reads a size-prefixed list of parcelables using the owner's class loader.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Parcelable> readParcelableList(parcel: Parcel, owner: Class<*>): ArrayList<T> {
        // A negative size makes the ArrayList constructor throw IllegalArgumentException; a size
        // of zero yields an empty list with nothing else read.
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        for (i in 0 until size) {
            // The cast is unchecked, so a parcelable of the wrong type is only caught when an
            // element is later used as T; a null element is added as null.
            list.add(parcel.readParcelable<T>(owner.classLoader) as T)
        }
        return list
    }

    // Reads a size-prefixed list of enum constants stored by name.
    private inline fun <reified T : Enum<T>> readEnumList(parcel: Parcel): ArrayList<T> {
        // Each element is written as its constant name; an unknown name makes enumValueOf throw
        // IllegalArgumentException, and a null string fails on the non-null assertion.
        val size = parcel.readInt()
        val list = ArrayList<T>(size)
        for (i in 0 until size) {
            // For example, a size of 2 followed by two names consumes one int and two strings and
            // yields a list of two constants.
            list.add(enumValueOf<T>(parcel.readString()!!))
        }
        return list
    }
}
