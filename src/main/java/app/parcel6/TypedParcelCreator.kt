/*
 * Rebuilds an object of one of many types from an Android Parcel, choosing the type by the integer
 * kind fixed at construction, and builds arrays typed to match that same kind. createFromParcel
 * reads each type's fields in a fixed sequence, so that sequence must match the order in which
 * they were written; one wrong read shifts every later read. Lists arrive as a count followed by
 * their elements, read through ParcelListReader or parcelize creators. Any kind not listed,
 * including negative values, falls to ContactSupportBottomSheetInput in both methods, so the two
 * `when` blocks must keep the same kind-to-type mapping.
 */
package app.parcel6

import android.os.Parcel
import android.os.Parcelable
import app.confetti.AccountStatusType
import app.drawing.ParcelListReader
import com.alleria.account.updateaddress.api.selmezo.SelmeZoOutput
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput
import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositOutput
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardInput
import com.alleria.ewa.onboarding.api.ordercard.EwaOrderCardOutput
import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import com.alleria.ewa.onboarding.api.qualifications.QualificationsOutput
import com.alleria.models.api.profile.Address
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetInput
import com.alleria.wallet.core.impl.main.model.BrazeCards
import com.alleria.wallet.core.impl.main.model.ContentMode
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedInput
import com.alleria.wallet.onboarding.impl.signup.accountapproved.AccountApprovedOutput

/**
 * [Parcelable.Creator] shared by several parcelable types.
 *
 * @param kind selects which type is read from the parcel and which array
 * type is created.
 */
class TypedParcelCreator(val kind: Int) :
    Parcelable.Creator<Any?> {

    /**
     * Booleans are stored as ints, and any nonzero value reads as true. A `!!` on a string throws
     * if a null was written where the constructor needs a value.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // The Address is read with this class's class loader and cast to a non-null type, so a
        // null parcelable makes the cast throw. The click flag is read after it.
        0 -> SelmeZoOutput.PrimaryButtonClicked(
            parcel.readParcelable<Address>(
                SelmeZoOutput.PrimaryButtonClicked::class.java.classLoader) as Address,
              parcel.readInt() != 0)
        // Reads the same layout as kind 0: an Address, then a boolean int.
        1 -> SelmeZoOutput.SecondaryButtonClicked(
            parcel.readParcelable<Address>(
                SelmeZoOutput.SecondaryButtonClicked::class.java.classLoader) as Address,
              parcel.readInt() != 0)
        // Reads an int first, then two strings that must both be non-null.
        2 -> com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositInput(parcel.readInt(),
          parcel.readString()!!,
          parcel.readString()!!)
        // The int is read and ignored only so that the parcel position moves past it. The single
        // shared instance is returned whatever value was stored.
        3 -> parcel.readInt().let { EwaAddDirectDepositOutput.AddDirectDepositClicked }
        4 -> parcel.readInt().let { EwaAddDirectDepositOutput.BackClicked }
        5 -> parcel.readInt().let { EwaAddDirectDepositOutput.HelpClicked }
        // Reads two required strings, a boolean, four strings that may each be null, then a final
        // boolean.
        6 -> com.alleria.models.api.organizations.Organization(parcel.readString()!!,
          parcel.readString()!!,
          parcel.readInt() != 0,
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt() != 0)
        7 -> com.alleria.onboarding.claimaccount.api.ClaimWalletAccountDeepLink.V2(parcel.readString()!!)
        // Reads two required strings, in the order the V3 constructor takes them.
        8 -> com.alleria.onboarding.claimaccount.api.ClaimWalletAccountDeepLink.V3(parcel.readString()!!,
          parcel.readString()!!)
        // Reads and ignores one int, like the other kinds that return a shared instance.
        9 -> parcel.readInt().let { UpdateAddressCoordinatorOutput.Cancel }
        // Reads only an Address, with the same non-null cast as kinds 0 and 1.
        10 -> UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress(
            parcel.readParcelable<Address>(
                UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress::class.java.classLoader) as Address)
        // Reads two required strings and then a boolean.
        11 -> EwaOrderCardInput(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        12 -> parcel.readInt().let { EwaOrderCardOutput.BackClicked }
        13 -> parcel.readInt().let { EwaOrderCardOutput.HelpClicked }
        14 -> parcel.readInt().let { EwaOrderCardOutput.OrderCardClicked }
        // A single boolean int is all that this input carries.
        15 -> AccountApprovedInput(parcel.readInt() != 0)
        16 -> parcel.readInt().let { AccountApprovedOutput.CloseClicked }
        17 -> parcel.readInt().let { AccountApprovedOutput.ContinueClicked }
        // The layout is one boolean, a counted list, four booleans, and then an enum name.
        18 -> {
            val isQualifiedFromDoneClicked = parcel.readInt() != 0
            // If the count is negative, the ArrayList constructor throws before any element is
            // read. A count of 0 skips the loop and gives an empty list.
            val availableAsAFlexEmployeeInputsSize = parcel.readInt()
            val availableAsAFlexEmployeeInputs =
                       ArrayList<com.alleria.models.api.ewa.QualificationsInfo.BalanceInfo.BalanceRequirement>(availableAsAFlexEmployeeInputsSize)
            // Each call reads one element and returns the next index.
            var j = 0
            // The loop ends only when the returned index equals the count exactly. If a returned
            // index skips past the count, the loop never ends.
            while (j != availableAsAFlexEmployeeInputsSize) {
                j = ParcelListReader.readParcelableElement(QualificationsInput::class.java,
                  parcel, availableAsAFlexEmployeeInputs, j, 1)
            }
            val shouldDisqualifyFromSignup = parcel.readInt() != 0
            val isQualifiedFromPayDayChosen = parcel.readInt() != 0
            val isQualifiedFromWorkChosen = parcel.readInt() != 0
            val isQualifiedFromIsEmployer = parcel.readInt() != 0
            // valueOf throws IllegalArgumentException if the stored name matches no
            // AccountStatusType constant.
            val accountStatusResult = AccountStatusType.valueOf(parcel.readString()!!)
            QualificationsInput(isQualifiedFromDoneClicked,
              availableAsAFlexEmployeeInputs,
              shouldDisqualifyFromSignup,
              isQualifiedFromPayDayChosen,
              isQualifiedFromWorkChosen,
              isQualifiedFromIsEmployer,
              accountStatusResult)
        }
        19 -> parcel.readInt().let { QualificationsOutput.CloseClicked }
        20 -> parcel.readInt().let { QualificationsOutput.HelpClicked }
        21 -> com.alleria.models.api.phonenumber.CountryCode(parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!)
        // Reads a count, then that many cards, using the same index-returning reader as kind 18.
        22 -> {
            val cardsSize = parcel.readInt()
            val cards = ArrayList<com.alleria.models.api.wallet.ActivityCard>(cardsSize)
            var j = 0
            while (j != cardsSize) {
                j = ParcelListReader.readParcelableElement(BrazeCards::class.java, parcel, cards, j, 1)
            }
            BrazeCards(cards)
        }
        23 -> parcel.readInt().let { ContentMode.CashFlowContent }
        24 -> parcel.readInt().let { ContentMode.TransactionsContent }
        // A nullable number is stored as a presence int followed by the value. For example, 0
        // gives null and reads nothing more, while 1 followed by 42 gives 42. The Long field uses
        // the same scheme.
        25 -> com.alleria.models.api.plaid.PlaidAccount(parcel.readString(),
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readInt().let { if (it == 0) null else parcel.readInt() },
          parcel.readInt().let { if (it == 0) null else parcel.readInt() },
          parcel.readString(),
          parcel.readInt().let { if (it == 0) null else parcel.readLong() })
        // Reads a long, two nullable strings, a counted list of accounts, and a trailing nullable
        // string.
        26 -> {
            com.alleria.models.api.plaid.PlaidConnection(parcel.readLong(),
              parcel.readString(),
              parcel.readString(),
              mutableListOf<com.alleria.models.api.plaid.PlaidAccount>().apply {
                  // The count is read once, when the range is built. A count of zero or less gives
                  // an empty list, and each account is read in full before the next one.
                  for (j in (0 until parcel.readInt())) {
                      this += kotlinx.parcelize.parcelableCreator<com.alleria.models.api.plaid.PlaidAccount>().createFromParcel(parcel)
                  }
              },
              parcel.readString())
        }
        // Reads two strings, either of which may be null.
        27 -> com.alleria.models.api.plaid.PlaidInstitution(parcel.readString(),
          parcel.readString())
        // The institution is read inline, with no presence marker before it, so an institution
        // must always have been written at this point.
        28 -> {
            // Reads a required string, then the nested institution, then a counted list of
            // accounts.
            com.alleria.models.api.plaid.PlaidMetadata(parcel.readString()!!,
              kotlinx.parcelize.parcelableCreator<com.alleria.models.api.plaid.PlaidInstitution>().createFromParcel(parcel),
              arrayListOf<com.alleria.models.api.plaid.PlaidAccount>().apply {
                  for (j in (0 until parcel.readInt())) {
                      this += kotlinx.parcelize.parcelableCreator<com.alleria.models.api.plaid.PlaidAccount>().createFromParcel(parcel)
                  }
              })
        }
        else -> ContactSupportBottomSheetInput(parcel.readInt() != 0, parcel.readInt() != 0)
    }

    /**
     * The element type of the returned array follows the kind, so callers can cast the array to
     * the matching type. A negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?>? = when (kind) {
        // Each branch must name the same type that createFromParcel builds for that kind.
        0 -> arrayOfNulls<SelmeZoOutput.PrimaryButtonClicked?>(size)
        1 -> arrayOfNulls<SelmeZoOutput.SecondaryButtonClicked?>(size)
        2 -> arrayOfNulls<com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositInput?>(size)
        3 -> arrayOfNulls<EwaAddDirectDepositOutput.AddDirectDepositClicked?>(size)
        4 -> arrayOfNulls<EwaAddDirectDepositOutput.BackClicked?>(size)
        5 -> arrayOfNulls<EwaAddDirectDepositOutput.HelpClicked?>(size)
        6 -> arrayOfNulls<com.alleria.models.api.organizations.Organization?>(size)
        7 -> arrayOfNulls<com.alleria.onboarding.claimaccount.api.ClaimWalletAccountDeepLink.V2?>(size)
        8 -> arrayOfNulls<com.alleria.onboarding.claimaccount.api.ClaimWalletAccountDeepLink.V3?>(size)
        9 -> arrayOfNulls<UpdateAddressCoordinatorOutput.Cancel?>(size)
        10 -> arrayOfNulls<UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress?>(size)
        11 -> arrayOfNulls<EwaOrderCardInput?>(size)
        12 -> arrayOfNulls<EwaOrderCardOutput.BackClicked?>(size)
        13 -> arrayOfNulls<EwaOrderCardOutput.HelpClicked?>(size)
        14 -> arrayOfNulls<EwaOrderCardOutput.OrderCardClicked?>(size)
        15 -> arrayOfNulls<AccountApprovedInput?>(size)
        16 -> arrayOfNulls<AccountApprovedOutput.CloseClicked?>(size)
        17 -> arrayOfNulls<AccountApprovedOutput.ContinueClicked?>(size)
        18 -> arrayOfNulls<QualificationsInput?>(size)
        19 -> arrayOfNulls<QualificationsOutput.CloseClicked?>(size)
        20 -> arrayOfNulls<QualificationsOutput.HelpClicked?>(size)
        21 -> arrayOfNulls<com.alleria.models.api.phonenumber.CountryCode?>(size)
        22 -> arrayOfNulls<com.alleria.wallet.core.impl.main.model.BrazeCards?>(size)
        23 -> arrayOfNulls<com.alleria.wallet.core.impl.main.model.ContentMode.CashFlowContent?>(size)
        24 -> arrayOfNulls<com.alleria.wallet.core.impl.main.model.ContentMode.TransactionsContent?>(size)
        25 -> arrayOfNulls<com.alleria.models.api.plaid.PlaidAccount?>(size)
        26 -> arrayOfNulls<com.alleria.models.api.plaid.PlaidConnection?>(size)
        27 -> arrayOfNulls<com.alleria.models.api.plaid.PlaidInstitution?>(size)
        28 -> arrayOfNulls<com.alleria.models.api.plaid.PlaidMetadata?>(size)
        else -> arrayOfNulls<ContactSupportBottomSheetInput?>(size)
    }
}
