/*
 * Rebuilds one of many parcelable value types from a Parcel, chosen by the kind number fixed at
 * construction, and makes typed arrays for the same choice. createFromParcel and newArray switch
 * on the same numbers, so a number must name the same type in both; any kind outside 0 to 28,
 * negatives included, falls to the AdvanceConfirmed branch. Most branches read fields by position,
 * so their read order must match the order in which the data was written. Kinds 10, 11, 12 and 23
 * instead read tagged fields up to an end position from ParcelReader, in any order, skipping tags
 * they do not know.
 */
package app.cardentry

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import app.cache2.CacheKey
import com.google.android.gms.common.Feature as ExpiringItem
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest as ExpiringItemsResult
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse as CountAndFlag
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse as FlagAndCount
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse as IntentHolder
import app.parcel2.AccountOption
import app.parcel11.ParcelReader
import app.wallet4.AccountButtonState
import app.wallet4.ReissueReason
import com.alleria.account.core.impl.legaldocuments.LegalDocumentsOutput
import com.alleria.branch.onboarding.impl.coordinator.BranchOnboardingCoordinatorInput
import com.alleria.ewa.advance.api.coordinator.BriraDexCoordinatorInput
import com.alleria.ewa.advance.api.coordinator.BriraDexCoordinatorOutput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationInput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationOutput
import com.alleria.models.api.ewa.PayoutStatus
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.wallet.card.impl.welravo.PaymentCardFormEntry
import com.alleria.wallet.card.impl.welravo.entry.CardEntryInput
import com.alleria.wallet.card.impl.welravo.entry.CardEntryOutput
import com.alleria.wallet.card.impl.welravo.entry.CardEntryStateHolder
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonInput
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonOutput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersStateHolder

// Shared creator; kind selects which parcelable type is read and which array type is made.
class ParcelableCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch consumes exactly its own fields from the current parcel position and returns a
     * new object, or the shared instance for singleton kinds; a mismatch in count or order shifts
     * every later read.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            val toolbarTitle = parcel.readInt()
            // Nullable ints are written as a presence int and then the value: the ints 1, 42 give
            // 42, while 0 gives null and consumes only that one int.
            val headerTitle = if (parcel.readInt() == 0) null else parcel.readInt()
            val firstLabel = if (parcel.readInt() == 0) null else parcel.readInt()
            val secondLabel = if (parcel.readInt() == 0) null else parcel.readInt()
            // The disallowed list must be present; a null list fails the !! with a
            // NullPointerException.
            val disallowed = parcel.createStringArrayList()!!
            CardEntryInput(toolbarTitle, headerTitle, firstLabel, secondLabel, disallowed)
        }
        1 -> {
            // The leading int is read and discarded so that the position still moves past it
            // before the shared CloseClicked instance is returned.
            parcel.readInt()
            CardEntryOutput.CloseClicked
        }
        2 -> {
            // A count is followed by that many entries, each read by PaymentCardFormEntry.CREATOR;
            // a count of 0 gives an empty list, and a negative count makes the ArrayList
            // constructor throw.
            val count = parcel.readInt()
            val entries = ArrayList<PaymentCardFormEntry>(count)
            for (index in 0 until count) {
                entries.add(PaymentCardFormEntry.CREATOR.createFromParcel(parcel))
            }
            CardEntryOutput.ContinueClicked(entries)
        }
        3 -> {
            // All seven strings are required in this order; a null at any one fails its !!.
            val number = parcel.readString()!!
            val expiry = parcel.readString()!!
            val cvv = parcel.readString()!!
            val address = parcel.readString()!!
            val city = parcel.readString()!!
            val state = parcel.readString()!!
            val postal = parcel.readString()!!
            CardEntryStateHolder(number, expiry, cvv, address, city, state, postal)
        }
        4 -> {
            parcel.readInt()
            PlaidCoordinatorInput.AddBank
        }
        5 -> {
            // The connection is read with the class loader of the target class and may be null,
            // since it is passed on without a check.
            val connection = parcel.readParcelable<PlaidConnection>(
                PlaidCoordinatorInput.InitializeWithToken::class.java.classLoader
            )
            // The tracker uses the same presence-int pattern, but with a long value: 1 then 7L
            // gives 7, 0 gives null.
            val tracker = if (parcel.readInt() == 0) null else parcel.readLong()
            PlaidCoordinatorInput.InitializeWithToken(connection, tracker)
        }
        6 -> {
            val connection = parcel.readParcelable<PlaidConnection>(
                PlaidCoordinatorInput.UpdateLink::class.java.classLoader
            )
            val tracker = if (parcel.readInt() == 0) null else parcel.readLong()
            PlaidCoordinatorInput.UpdateLink(connection, tracker)
        }
        7 -> {
            parcel.readInt()
            PlaidCoordinatorOutput.Canceled
        }
        8 -> {
            val connection = parcel.readParcelable<PlaidConnection>(
                PlaidCoordinatorOutput.NewConnection::class.java.classLoader
            )
            // Unlike kinds 5 and 6, a NewConnection requires a non-null connection.
            PlaidCoordinatorOutput.NewConnection(connection!!)
        }
        9 -> {
            parcel.readInt()
            PlaidCoordinatorOutput.Reconnected
        }
        10 -> {
            // The returned position bounds the loop below; reading stops once dataPosition reaches
            // it.
            val merged = ParcelReader.readObjectEnd(parcel)
            var enabled = false
            var count = 0
            while (parcel.dataPosition() < merged) {
                val fieldHeader = parcel.readInt()
                when (fieldHeader.toChar()) {
                    '\u0001' -> enabled = ParcelReader.readBoolean(fieldHeader, parcel)
                    '\u0002' -> count = ParcelReader.readInt(fieldHeader, parcel)
                    else -> ParcelReader.skipField(fieldHeader, parcel)
                }
            }
            // Called with the same bound after the loop, once every field up to it has been read
            // or skipped.
            ParcelReader.checkNoOverread(merged, parcel)
            // Tags missing from the parcel leave their defaults, so an empty object gives false
            // and 0.
            FlagAndCount(enabled, count)
        }
        11 -> {
            val merged = ParcelReader.readObjectEnd(parcel)
            // Stays null when tag 1 is absent, and IntentHolder receives that null.
            var intent: PendingIntent? = null
            while (parcel.dataPosition() < merged) {
                val fieldHeader = parcel.readInt()
                when (fieldHeader.toChar()) {
                    '\u0001' -> intent = ParcelReader.readParcelable(
                        parcel,
                        fieldHeader,
                        PendingIntent.CREATOR
                    ) as PendingIntent?
                    else -> ParcelReader.skipField(fieldHeader, parcel)
                }
            }
            ParcelReader.checkNoOverread(merged, parcel)
            IntentHolder(intent)
        }
        12 -> {
            val merged = ParcelReader.readObjectEnd(parcel)
            var total = 0
            var passed = false
            while (parcel.dataPosition() < merged) {
                val fieldHeader = parcel.readInt()
                when (fieldHeader.toChar()) {
                    '\u0001' -> total = ParcelReader.readInt(fieldHeader, parcel)
                    '\u0002' -> passed = ParcelReader.readBoolean(fieldHeader, parcel)
                    else -> ParcelReader.skipField(fieldHeader, parcel)
                }
            }
            ParcelReader.checkNoOverread(merged, parcel)
            // The field order here is the reverse of kind 10: tag 1 is the int and tag 2 the
            // boolean.
            CountAndFlag(total, passed)
        }
        13 -> {
            // The pay date string must be present and comes before the balance double.
            val payDate = parcel.readString()!!
            val balance = parcel.readDouble()
            BriraDexCoordinatorInput(payDate, balance)
        }
        14 -> {
            // Booleans travel as ints, where any nonzero value counts as true.
            val navigate = parcel.readInt() != 0
            BriraDexCoordinatorOutput.FinishSuccessfully(navigate)
        }
        15 -> {
            // Only verificationCode is nullable among the ints; the next four ints and the three
            // flags are read unconditionally.
            val verificationCode = if (parcel.readInt() == 0) null else parcel.readInt()
            val clearLabel = parcel.readInt()
            val heading = parcel.readInt()
            val description = parcel.readInt()
            val buttonText = parcel.readInt()
            val showNeedHelp = parcel.readInt() != 0
            val showSupportLink = parcel.readInt() != 0
            val showAccountNumberEntry = parcel.readInt() != 0
            // supportSubject may be null, while supportPrefix must be present.
            val supportSubject = parcel.readString()
            val supportPrefix = parcel.readString()!!
            // The channel flag is the last field and is read after both strings.
            val channel = parcel.readInt() != 0
            PhoneNumberEntryInput(
                verificationCode,
                clearLabel,
                heading,
                description,
                buttonText,
                showNeedHelp,
                showSupportLink,
                showAccountNumberEntry,
                supportSubject,
                supportPrefix,
                channel
            )
        }
        16 -> {
            parcel.readInt()
            PhoneNumberEntryOutput.BackClicked
        }
        17 -> {
            // The three strings are all required and are passed to ContinueClicked in the order
            // they were read.
            val displayed = parcel.readString()!!
            val sanitized = parcel.readString()!!
            val source = parcel.readString()!!
            PhoneNumberEntryOutput.ContinueClicked(displayed, sanitized, source)
        }
        18 -> {
            parcel.readInt()
            PhoneNumberEntryOutput.FindAccountClicked
        }
        19 -> {
            val manualFlow = parcel.readInt() != 0
            CardReorderReasonInput(manualFlow)
        }
        20 -> {
            parcel.readInt()
            CardReorderReasonOutput.BackClicked
        }
        21 -> {
            parcel.readInt()
            CardReorderReasonOutput.CloseClicked
        }
        22 -> {
            val reasonName = parcel.readString()
            // The reason is stored by its enum name; a null name fails the !!, and a name that
            // matches no constant makes valueOf throw IllegalArgumentException.
            val reason = ReissueReason.valueOf(reasonName!!)
            CardReorderReasonOutput.Continue(reason)
        }
        23 -> {
            val merged = ParcelReader.readObjectEnd(parcel)
            var requiresImmediateAction = false
            var expiring: ArrayList<ExpiringItem>? = null
            var frequency: String? = null
            var interval: String? = null
            while (parcel.dataPosition() < merged) {
                val fieldHeader = parcel.readInt()
                when (fieldHeader.toChar()) {
                    '\u0001' -> expiring = ParcelReader.readTypedList(
                        parcel,
                        fieldHeader,
                        ExpiringItem.CREATOR
                    )
                    '\u0002' -> requiresImmediateAction = ParcelReader.readBoolean(fieldHeader, parcel)
                    '\u0003' -> frequency = ParcelReader.readString(fieldHeader, parcel)
                    '\u0004' -> interval = ParcelReader.readString(fieldHeader, parcel)
                    else -> ParcelReader.skipField(fieldHeader, parcel)
                }
            }
            ParcelReader.checkNoOverread(merged, parcel)
            // Absent fields stay null or false, so frequency and interval can be null here; an
            // absent feature list reads as empty.
            ExpiringItemsResult(
                expiring.orEmpty(),
                requiresImmediateAction,
                frequency,
                interval
            )
        }
        24 -> {
            // The id comes first, then an entry count, then that many key and value string pairs.
            val cacheId = parcel.readString()!!
            val entryCount = parcel.readInt()
            // LinkedHashMap keeps the pairs in read order; a repeated key overwrites the earlier
            // one, so count 2 with the keys a and a yields a map of size 1.
            val values = LinkedHashMap<String, String>(entryCount)
            repeat(entryCount) {
                val key = parcel.readString()!!
                val value = parcel.readString()!!
                values[key] = value
            }
            CacheKey(cacheId, values)
        }
        25 -> {
            parcel.readInt()
            LegalDocumentsOutput.CloseClicked
        }
        26 -> {
            // The value is cast to a nullable DialogContent: null passes the cast, but an object
            // of another type throws ClassCastException.
            val selectedAccount = parcel.readParcelable<Parcelable>(
                BranchOnboardingCoordinatorInput::class.java.classLoader
            ) as com.alleria.androidextensions.api.util.DialogContent?
            BranchOnboardingCoordinatorInput(selectedAccount)
        }
        27 -> {
            // Ach and BankPartner are read in that order with the same class loader, and both must
            // be non-null by the constructor call below.
            val ach = parcel.readParcelable<Parcelable>(
                AccountNumbersStateHolder::class.java.classLoader
            ) as Ach?
            val branch = parcel.readParcelable<Parcelable>(
                AccountNumbersStateHolder::class.java.classLoader
            ) as BankPartner?
            val buttonState = parcel.readString()
            // The button state is stored as an enum name and resolved by valueOf, so an unknown or
            // null name fails here.
            val state = AccountButtonState.valueOf(buttonState!!)
            AccountNumbersStateHolder(ach!!, branch!!, state)
        }
        28 -> {
            // The amount is read before payDate, in the wire layout's order.
            val amount = parcel.readInt()
            val payDate = parcel.readString()!!
            // The flag follows the two fields above it, as an int where nonzero means true.
            val usingBackupDebitCard = parcel.readInt() != 0
            EwaConfirmationInput(amount, payDate, usingBackupDebitCard)
        }
        else -> {
            // Reached for every kind not matched above: an advance id int, then a PayoutStatus
            // that must be non-null.
            val advanceId = parcel.readInt()
            val status = parcel.readParcelable<Parcelable>(
                EwaConfirmationOutput.AdvanceConfirmed::class.java.classLoader
            ) as PayoutStatus?
            EwaConfirmationOutput.AdvanceConfirmed(advanceId, status!!)
        }
    }

    /**
     * Each branch creates a null-filled array typed by kind and casts it to Array<Any>, so each
     * number must name the same type that createFromParcel builds for it.
     */
    override fun newArray(size: Int): Array<Any> = when (kind) {
        0 -> arrayOfNulls<CardEntryInput>(size) as Array<Any>
        1 -> arrayOfNulls<CardEntryOutput.CloseClicked>(size) as Array<Any>
        2 -> arrayOfNulls<CardEntryOutput.ContinueClicked>(size) as Array<Any>
        3 -> arrayOfNulls<CardEntryStateHolder>(size) as Array<Any>
        4 -> arrayOfNulls<PlaidCoordinatorInput.AddBank>(size) as Array<Any>
        5 -> arrayOfNulls<PlaidCoordinatorInput.InitializeWithToken>(size) as Array<Any>
        6 -> arrayOfNulls<PlaidCoordinatorInput.UpdateLink>(size) as Array<Any>
        7 -> arrayOfNulls<PlaidCoordinatorOutput.Canceled>(size) as Array<Any>
        8 -> arrayOfNulls<PlaidCoordinatorOutput.NewConnection>(size) as Array<Any>
        9 -> arrayOfNulls<PlaidCoordinatorOutput.Reconnected>(size) as Array<Any>
        10 -> arrayOfNulls<FlagAndCount>(size) as Array<Any>
        11 -> arrayOfNulls<IntentHolder>(size) as Array<Any>
        12 -> arrayOfNulls<CountAndFlag>(size) as Array<Any>
        13 -> arrayOfNulls<BriraDexCoordinatorInput>(size) as Array<Any>
        14 -> arrayOfNulls<BriraDexCoordinatorOutput.FinishSuccessfully>(size) as Array<Any>
        15 -> arrayOfNulls<PhoneNumberEntryInput>(size) as Array<Any>
        16 -> arrayOfNulls<PhoneNumberEntryOutput.BackClicked>(size) as Array<Any>
        17 -> arrayOfNulls<PhoneNumberEntryOutput.ContinueClicked>(size) as Array<Any>
        18 -> arrayOfNulls<PhoneNumberEntryOutput.FindAccountClicked>(size) as Array<Any>
        19 -> arrayOfNulls<CardReorderReasonInput>(size) as Array<Any>
        20 -> arrayOfNulls<CardReorderReasonOutput.BackClicked>(size) as Array<Any>
        21 -> arrayOfNulls<CardReorderReasonOutput.CloseClicked>(size) as Array<Any>
        22 -> arrayOfNulls<CardReorderReasonOutput.Continue>(size) as Array<Any>
        23 -> arrayOfNulls<ExpiringItemsResult>(size) as Array<Any>
        24 -> arrayOfNulls<CacheKey>(size) as Array<Any>
        25 -> arrayOfNulls<LegalDocumentsOutput.CloseClicked>(size) as Array<Any>
        26 -> arrayOfNulls<BranchOnboardingCoordinatorInput>(size) as Array<Any>
        27 -> arrayOfNulls<AccountNumbersStateHolder>(size) as Array<Any>
        // Kind 28 matches the EwaConfirmationInput branch above, and the remaining else matches
        // AdvanceConfirmed, just as in createFromParcel.
        28 -> arrayOfNulls<EwaConfirmationInput>(size) as Array<Any>
        else -> arrayOfNulls<EwaConfirmationOutput.AdvanceConfirmed>(size) as Array<Any>
    }
}
