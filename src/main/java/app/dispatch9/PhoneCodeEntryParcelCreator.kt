/*
 * Rebuilds the phone code entry input, each output event and the state holder from a Parcel, with
 * one creator instance per type selected by kind. createFromParcel and newArray switch on the same
 * kind values, and both results are cast to T unchecked. An instance must therefore be created
 * with the kind that matches its T.
 */
package app.dispatch9

import android.os.Parcel
import android.os.Parcelable
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryStateHolder

// One creator shared by several parcelable types; kind selects the type.
@Suppress("UNCHECKED_CAST")
class PhoneCodeEntryParcelCreator<T>(
    private val kind: Int,
) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T {
        return when (kind) {
            0 -> {
                // Fields are read in this fixed order, so they must have been written in the same
                // order; a null string here throws through !!.
                val phoneNumber = source.readString()!!
                // Booleans travel as ints, and any nonzero value is read as true.
                val showClose = source.readInt() != 0
                val titleRes = source.readInt()
                val showGetHelp = source.readInt() != 0
                val sheetTitleRes = source.readInt()
                val showSheetSignUpRow = source.readInt() != 0
                val showSheetTroubleshootingRow = source.readInt() != 0
                val resendClickedEvent = source.readString()!!
                PhoneCodeEntryInput(
                    phoneNumber,
                    showClose,
                    titleRes,
                    showGetHelp,
                    sheetTitleRes,
                    showSheetSignUpRow,
                    showSheetTroubleshootingRow,
                    resendClickedEvent,
                )
            }
            1 -> {
                // Each singleton output reads one int and discards it, then returns the shared
                // object, so the parcel position moves past that int.
                source.readInt()
                PhoneCodeEntryOutput.BackClicked
            }
            2 -> {
                source.readInt()
                PhoneCodeEntryOutput.ChangePhoneNumberClicked
            }
            3 -> {
                source.readInt()
                PhoneCodeEntryOutput.CloseClicked
            }
            // ContinueClicked and the state holder each carry only one string, and it must be
            // non-null.
            4 -> PhoneCodeEntryOutput.ContinueClicked(source.readString()!!)
            5 -> {
                source.readInt()
                PhoneCodeEntryOutput.ResendCodeClicked
            }
            6 -> {
                source.readInt()
                PhoneCodeEntryOutput.SignUpClicked
            }
            7 -> {
                source.readInt()
                PhoneCodeEntryOutput.ViewTroubleshootingClicked
            }
            else -> PhoneCodeEntryStateHolder(source.readString()!!)
        } as T
    }

    /**
     * Returns a typed array of nulls for the same kind; for example, kind 4 with size 3 gives
     * three null ContinueClicked slots.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (kind) {
            0 -> arrayOfNulls<PhoneCodeEntryInput>(size)
            1 -> arrayOfNulls<PhoneCodeEntryOutput.BackClicked>(size)
            2 -> arrayOfNulls<PhoneCodeEntryOutput.ChangePhoneNumberClicked>(size)
            3 -> arrayOfNulls<PhoneCodeEntryOutput.CloseClicked>(size)
            4 -> arrayOfNulls<PhoneCodeEntryOutput.ContinueClicked>(size)
            5 -> arrayOfNulls<PhoneCodeEntryOutput.ResendCodeClicked>(size)
            6 -> arrayOfNulls<PhoneCodeEntryOutput.SignUpClicked>(size)
            7 -> arrayOfNulls<PhoneCodeEntryOutput.ViewTroubleshootingClicked>(size)
            else -> arrayOfNulls<PhoneCodeEntryStateHolder>(size)
        } as Array<T?>
    }
}
