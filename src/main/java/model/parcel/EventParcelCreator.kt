/*
 * Rebuilds parcelable models from a Parcel, with createFromParcel and newArray sharing one
 * index-to-type mapping that must stay identical in both when blocks. Singleton objects are
 * rebuilt by reading and discarding one int. Models with fields read their values back in
 * constructor order, so the writer must have written the same values in the same order.
 */
package model.parcel

import android.os.Parcel
import android.os.Parcelable
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalInput
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalOutput
import java.time.ZonedDateTime

/**
 * Parcelable creator shared by several parcelable models; 'typeIndex' selects the model.
 * Any index past the known ones creates DuplicateEmailBottomSheetOutput.UpdateEmailClicked.
 */
internal class EventParcelCreator(
    private val typeIndex: Int
) : Parcelable.Creator<Any> {

    /**
     * Reads must follow the written layout exactly: each singleton case consumes one int, and each
     * field case reads its strings, ints or serializable in sequence. A mismatch shifts every
     * later read from the same parcel.
     */
    override fun createFromParcel(source: Parcel): Any {
        when (typeIndex) {
            // Indexes 0 to 22 give StickyEvent.ChangeTab.SubAction variants, 23 to 25 give
            // OtcWithdrawal models, and 26 to 28 plus the fallback give DuplicateEmailBottomSheet
            // models.
            0 -> {
                // The int is read only to advance the parcel; its value is ignored.
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.AutoContributions
            }
            1 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.BillPay
            }
            2 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.CardControls
            }
            3 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.CardTokenization
            }
            4 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.DirectDeposit
            }
            5 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.DisputesView
            }
            6 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.ValsaVex
            }
            7 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.EditProfile
            }
            8 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.MoveFunds
            }
            9 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.MoveFundsAddBank
            }
            10 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.MoveFundsAtm
            }
            11 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.MoveFundsBank
            }
            12 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.VelviNex
            }
            13 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.OtcWithdrawal
            }
            14 -> {
                // readString may return null, and that value is passed straight to ReplaceCard.
                val prop0 = source.readString()
                return StickyEvent.ChangeTab.SubAction.ReplaceCard(prop0)
            }
            15 -> {
                val prop0 = source.readString()
                return StickyEvent.ChangeTab.SubAction.RewardsOnlineOffer(prop0)
            }
            16 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.Savings
            }
            17 -> {
                val prop0 = source.readString()
                return StickyEvent.ChangeTab.SubAction.Statements(prop0)
            }
            18 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.StatementsCreate
            }
            19 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.Support
            }
            20 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.SupportChat
            }
            21 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.Unknown
            }
            22 -> {
                source.readInt()
                return StickyEvent.ChangeTab.SubAction.WorkplacesAdd
            }
            23 -> {
                // The int is read first, then the date-time; for example, writing 5 and then a
                // ZonedDateTime yields OtcWithdrawalInput(5, that time).
                val prop0 = source.readInt()
                // The cast throws if the serialized value is null or not a ZonedDateTime, which
                // aborts the whole read.
                val prop1 = source.readSerializable() as ZonedDateTime
                return OtcWithdrawalInput(prop0, prop1)
            }
            24 -> {
                source.readInt()
                return OtcWithdrawalOutput.CloseClicked
            }
            25 -> {
                val prop0 = source.readString()
                // orEmpty turns a null string into an empty one, so
                // LaunchOtcWithdrawalLearnMoreUrl gets a non-null value.
                return OtcWithdrawalOutput.LaunchOtcWithdrawalLearnMoreUrl(prop0.orEmpty())
            }
            26 -> {
                val prop0 = source.readString()
                // The two strings are read in the order they are passed to
                // DuplicateEmailBottomSheetInput, so swapping their write order swaps the fields.
                val prop1 = source.readString()
                return DuplicateEmailBottomSheetInput(prop0, prop1)
            }
            27 -> {
                source.readInt()
                return DuplicateEmailBottomSheetOutput.ContactSupportClicked
            }
            28 -> {
                source.readInt()
                return DuplicateEmailBottomSheetOutput.FindAccountClicked
            }
            else -> {
                // Negative indexes fall through to here as well; for example, typeIndex -1 or 29
                // each consume one int and yield UpdateEmailClicked.
                source.readInt()
                return DuplicateEmailBottomSheetOutput.UpdateEmailClicked
            }
        }
    }

    /**
     * Each branch builds a null-filled array of the exact element type and then casts it to
     * Array<Any?>. JVM arrays are covariant, so the cast succeeds at run time. For example,
     * typeIndex 23 with size 3 gives three null OtcWithdrawalInput slots.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // This mapping must match createFromParcel, or created objects and arrays disagree in
        // type.
        return when (typeIndex) {
            0 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.AutoContributions>(size)
            1 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.BillPay>(size)
            2 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.CardControls>(size)
            3 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.CardTokenization>(size)
            4 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.DirectDeposit>(size)
            5 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.DisputesView>(size)
            6 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.ValsaVex>(size)
            7 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.EditProfile>(size)
            8 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.MoveFunds>(size)
            9 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.MoveFundsAddBank>(size)
            10 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.MoveFundsAtm>(size)
            11 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.MoveFundsBank>(size)
            12 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.VelviNex>(size)
            13 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.OtcWithdrawal>(size)
            14 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.ReplaceCard>(size)
            15 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.RewardsOnlineOffer>(size)
            16 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.Savings>(size)
            17 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.Statements>(size)
            18 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.StatementsCreate>(size)
            19 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.Support>(size)
            20 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.SupportChat>(size)
            21 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.Unknown>(size)
            22 -> arrayOfNulls<StickyEvent.ChangeTab.SubAction.WorkplacesAdd>(size)
            23 -> arrayOfNulls<OtcWithdrawalInput>(size)
            24 -> arrayOfNulls<OtcWithdrawalOutput.CloseClicked>(size)
            25 -> arrayOfNulls<OtcWithdrawalOutput.LaunchOtcWithdrawalLearnMoreUrl>(size)
            26 -> arrayOfNulls<DuplicateEmailBottomSheetInput>(size)
            27 -> arrayOfNulls<DuplicateEmailBottomSheetOutput.ContactSupportClicked>(size)
            28 -> arrayOfNulls<DuplicateEmailBottomSheetOutput.FindAccountClicked>(size)
            else -> arrayOfNulls<DuplicateEmailBottomSheetOutput.UpdateEmailClicked>(size)
        } as Array<Any?>
    }
}
