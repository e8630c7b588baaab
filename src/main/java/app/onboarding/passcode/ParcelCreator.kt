/*
 * Rebuilds passcode, card form, move-funds, appearance and event models from a Parcel, choosing
 * the type by an integer kind fixed when the creator is built. createFromParcel reads fields
 * strictly in sequence, so each branch's read order has to match the order in which that type was
 * written. Booleans travel as ints, where any nonzero value means true. newArray uses the same
 * kind numbers to build a typed array of nulls, so the two when blocks must stay in step whenever
 * a kind is added or renumbered.
 */
package app.onboarding.passcode

import android.os.Parcel
import android.os.Parcelable
import app.model.KeyedParcelable
import app.ui.theme.ThemeMode
import com.alleria.account.core.impl.appearance.AppearanceInput
import com.alleria.account.core.impl.appearance.AppearanceOutput
import com.alleria.eventhandler.api.models.Authenticate
import com.alleria.eventhandler.api.models.None
import com.alleria.eventhandler.api.models.StickyEvent.ChangeLocation
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab
import com.alleria.eventhandler.api.models.StickyEvent.ChangeTab.SubAction
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow.Confirm
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow.Verify
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryStateHolder
import com.alleria.wallet.card.impl.welravo.CardFormData
import com.alleria.wallet.card.impl.welravo.PaymentCardFormEntry
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetInput
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput
import java.time.ZonedDateTime
import model.parcel.ParcelableModel

/**
 * One instance serves one type, and kind selects the branch in both methods. The casts to T and
 * Array<T?> are unchecked because of erasure, so a creator built with a kind that does not match
 * its T fails only where the caller uses the result.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    /**
     * Branches for single objects read and drop one int and return the object. Data branches
     * rebuild the type from its fields, and a !! on a null value throws NullPointerException
     * instead of returning a partial object.
     */
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        0 -> {
            val passcode = parcel.readString()
            // Example: a stored 1, or any other nonzero int, reads back as true; 0 reads back as
            // false.
            val hasStoredPasscode = parcel.readInt() != 0
            val isFromTransaction = parcel.readInt() != 0
            // The !! throws if the passcode string was written as null.
            Confirm(passcode!!, hasStoredPasscode, isFromTransaction)
        }

        1 -> {
            val hasStoredPasscode = parcel.readInt() != 0
            val isFromTransaction = parcel.readInt() != 0
            Verify(hasStoredPasscode, isFromTransaction)
        }

        // A null nested model fails the non-null cast with an exception, so an input is never
        // built without a flow.
        2 -> {
            // The nested model is read with this class's loader and cast to PasscodeEntryFlow.
            val parcelableModel = parcel.readParcelable<Parcelable>(PasscodeEntryInput::class.java.classLoader) as PasscodeEntryFlow
            // The four flags are read after the nested model and in constructor order; swapping
            // two of these reads would silently swap the flags, since each is only an int.
            val showNewPasscodeIntro = parcel.readInt() != 0
            val showBack = parcel.readInt() != 0
            val showBrandBackground = parcel.readInt() != 0
            val needsConfirmation = parcel.readInt() != 0
            PasscodeEntryInput(
                parcelableModel,
                showNewPasscodeIntro,
                showBack,
                showBrandBackground,
                needsConfirmation,
            )
        }

        3 -> {
            // The int is read and discarded; BackClicked is returned whatever its value.
            parcel.readInt()
            PasscodeEntryOutput.BackClicked
        }

        4 -> {
            parcel.readInt()
            PasscodeEntryOutput.CloseClicked
        }

        5 -> {
            // pending is passed on as read, null included, unlike the !! branches.
            val pending = parcel.readString()
            val skipBackNavigation = parcel.readInt() != 0
            val isConfirmationTransition = parcel.readInt() != 0
            PasscodeEntryOutput.Continue(pending, skipBackNavigation, isConfirmationTransition)
        }

        6 -> {
            parcel.readInt()
            PasscodeEntryOutput.ForgotPasscodeClickedOverride
        }

        7 -> {
            // Same layout as kind 2; only the class loader and the built type differ.
            val parcelableModel = parcel.readParcelable<Parcelable>(PasscodeEntryStateHolder::class.java.classLoader) as PasscodeEntryFlow
            val showNewPasscodeIntro = parcel.readInt() != 0
            val showBack = parcel.readInt() != 0
            val showBrandBackground = parcel.readInt() != 0
            val needsConfirmation = parcel.readInt() != 0
            PasscodeEntryStateHolder(
                parcelableModel,
                showNewPasscodeIntro,
                showBack,
                showBrandBackground,
                needsConfirmation,
            )
        }

        8 -> {
            val str1 = parcel.readString()
            val str2 = parcel.readString()
            val str3 = parcel.readString()
            val str4 = parcel.readString()
            val str5 = parcel.readString()
            val str6 = parcel.readString()
            val str7 = parcel.readString()
            val str8 = parcel.readString()
            // orEmpty turns each null string into an empty one, so this branch never throws on a
            // missing field; the eight values are passed in read order.
            CardFormData(str1.orEmpty(), str2.orEmpty(), str3.orEmpty(), str4.orEmpty(), str5.orEmpty(), str6.orEmpty(), str7.orEmpty(), str8.orEmpty())
        }

        9 -> {
            val str = parcel.readString()
            // Read order is string, int flag, string, matching the argument order. Kotlin
            // evaluates arguments left to right, so the inline reads keep that sequence.
            PaymentCardFormEntry(
                str.orEmpty(), parcel.readInt() != 0,
                parcel.readString().orEmpty(),
            )
        }

        10 -> {
            val str = parcel.readString()
            val str2 = parcel.readString()
            val str3 = parcel.readString()
            val showNewPasscodeIntro = parcel.readInt() != 0
            val showBack = parcel.readInt() != 0
            val number = parcel.readInt()
            // The nullable cast lets a null date through, while the three strings above must be
            // non-null or !! throws.
            val zonedDateTime = parcel.readSerializable() as ZonedDateTime?
            MoveFundsBottomSheetInput.Minor(
                str!!,
                str2!!,
                str3!!,
                showNewPasscodeIntro,
                showBack,
                number,
                zonedDateTime,
            )
        }

        11 -> {
            val showNewPasscodeIntro = parcel.readInt() != 0
            val showBack = parcel.readInt() != 0
            val gross = parcel.readInt()
            val zonedDateTime = parcel.readSerializable() as ZonedDateTime?
            MoveFundsBottomSheetInput.Paycard(
                showNewPasscodeIntro,
                showBack,
                gross,
                zonedDateTime,
            )
        }

        12 -> {
            val str1 = parcel.readString()
            val str2 = parcel.readString()
            val str3 = parcel.readString()
            val showNewPasscodeIntro = parcel.readInt() != 0
            val showBack = parcel.readInt() != 0
            // From here the layout departs from kind 10. minor is a boolean flag read before the
            // gross int, and the date sits between gross and needsConfirmation, with a fourth
            // required string last.
            val minor = parcel.readInt() != 0
            val gross = parcel.readInt()
            val zonedDateTime = parcel.readSerializable() as ZonedDateTime?
            val needsConfirmation = parcel.readInt() != 0
            val str4 = parcel.readString()
            MoveFundsBottomSheetInput.Standard(
                str1!!,
                str2!!,
                str3!!,
                showNewPasscodeIntro,
                showBack,
                minor,
                gross,
                zonedDateTime,
                needsConfirmation,
                str4!!,
            )
        }

        13 -> {
            parcel.readInt()
            MoveFundsBottomSheetOutput.AccountUpgradeClicked
        }

        14 -> {
            parcel.readInt()
            MoveFundsBottomSheetOutput.AchClicked
        }

        15 -> {
            parcel.readInt()
            MoveFundsBottomSheetOutput.ZalroTecClicked
        }

        16 -> {
            parcel.readInt()
            MoveFundsBottomSheetOutput.BillPayClicked
        }

        17 -> {
            parcel.readInt()
            MoveFundsBottomSheetOutput.DebitCardClicked
        }

        18 -> {
            // One int, then an optional date, passed to the constructor in that order.
            val januaryOne = parcel.readInt()
            val zonedDateTime = parcel.readSerializable() as ZonedDateTime?
            MoveFundsBottomSheetOutput.OtcWithdrawalClicked(januaryOne, zonedDateTime)
        }

        19 -> {
            parcel.readInt()
            MoveFundsBottomSheetOutput.SavingsClicked
        }

        20 -> {
            // The string must match a ThemeMode constant name exactly. A null fails the as String
            // cast, and an unknown name makes valueOf throw IllegalArgumentException.
            val themeMode = ThemeMode.valueOf(parcel.readString() as String)
            AppearanceInput(themeMode)
        }

        21 -> {
            parcel.readInt()
            AppearanceOutput.BackClicked
        }

        22 -> {
            val obj = parcel.readString()
            val obj2 = parcel.readString()
            Authenticate(obj!!, obj2!!)
        }

        23 -> {
            parcel.readInt()
            None
        }

        24 -> {
            val locationKey = parcel.readString()
            ChangeLocation(locationKey!!)
        }

        25 -> {
            // Both nested values use ChangeTab's class loader and nullable casts; destinationKey
            // is then forced with !!, while pendingState may stay null.
            val destinationKey = parcel.readParcelable<Parcelable>(ChangeTab::class.java.classLoader) as KeyedParcelable?
            val pendingState = parcel.readParcelable<Parcelable>(ChangeTab::class.java.classLoader) as ParcelableModel?
            ChangeTab(destinationKey!!, pendingState)
        }

        26 -> {
            parcel.readInt()
            SubAction.AccountUpgrade
        }

        27 -> {
            val cardId = parcel.readString()
            // cardId is passed on even when it is null.
            SubAction.ActivateCard(cardId)
        }

        28 -> {
            parcel.readInt()
            SubAction.AddFunds
        }

        else -> {
            // Any kind outside 0 to 28 lands here and yields ValnoDex, so an unknown kind never
            // fails loudly.
            parcel.readInt()
            SubAction.ValnoDex
        }
    } as T

    /**
     * Each kind maps to the array type of the object createFromParcel builds for it. The array is
     * sized by size and holds only nulls, and an unknown kind gets a ValnoDex array, matching the
     * fallback above.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<Confirm>(size)
        1 -> arrayOfNulls<Verify>(size)
        2 -> arrayOfNulls<PasscodeEntryInput>(size)
        3 -> arrayOfNulls<PasscodeEntryOutput.BackClicked>(size)
        4 -> arrayOfNulls<PasscodeEntryOutput.CloseClicked>(size)
        5 -> arrayOfNulls<PasscodeEntryOutput.Continue>(size)
        6 -> arrayOfNulls<PasscodeEntryOutput.ForgotPasscodeClickedOverride>(size)
        7 -> arrayOfNulls<PasscodeEntryStateHolder>(size)
        8 -> arrayOfNulls<CardFormData>(size)
        9 -> arrayOfNulls<PaymentCardFormEntry>(size)
        10 -> arrayOfNulls<MoveFundsBottomSheetInput.Minor>(size)
        11 -> arrayOfNulls<MoveFundsBottomSheetInput.Paycard>(size)
        12 -> arrayOfNulls<MoveFundsBottomSheetInput.Standard>(size)
        13 -> arrayOfNulls<MoveFundsBottomSheetOutput.AccountUpgradeClicked>(size)
        14 -> arrayOfNulls<MoveFundsBottomSheetOutput.AchClicked>(size)
        15 -> arrayOfNulls<MoveFundsBottomSheetOutput.ZalroTecClicked>(size)
        16 -> arrayOfNulls<MoveFundsBottomSheetOutput.BillPayClicked>(size)
        17 -> arrayOfNulls<MoveFundsBottomSheetOutput.DebitCardClicked>(size)
        18 -> arrayOfNulls<MoveFundsBottomSheetOutput.OtcWithdrawalClicked>(size)
        19 -> arrayOfNulls<MoveFundsBottomSheetOutput.SavingsClicked>(size)
        20 -> arrayOfNulls<AppearanceInput>(size)
        21 -> arrayOfNulls<AppearanceOutput.BackClicked>(size)
        22 -> arrayOfNulls<Authenticate>(size)
        23 -> arrayOfNulls<None>(size)
        24 -> arrayOfNulls<ChangeLocation>(size)
        25 -> arrayOfNulls<ChangeTab>(size)
        26 -> arrayOfNulls<SubAction.AccountUpgrade>(size)
        27 -> arrayOfNulls<SubAction.ActivateCard>(size)
        28 -> arrayOfNulls<SubAction.AddFunds>(size)
        else -> arrayOfNulls<SubAction.ValnoDex>(size)
    } as Array<T?>
}
