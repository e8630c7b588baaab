/*
 * Rebuilds add-funds sheet inputs, click outputs and ValsaVex row values from a Parcel, with one
 * instance per type code. The code picks both the model that createFromParcel reads and the
 * element type of the arrays that newArray makes. Each branch reads its fields in a fixed
 * sequence, so the parcel must have been written in exactly that sequence. Generics are erased, so
 * the casts to T check nothing here, and a type code that does not match T only fails where the
 * result is used.
 */
package addfunds

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.ewa.PayoutLimits
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetInput.Minor
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetInput.Paycard
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetInput.Standard
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.AccountUpgradeClicked
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.BankOrOtherAppClicked
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.CashDepositClicked
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.CheckDepositClicked
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.DirectDepositClicked
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.ValsaVexClicked
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput.EwaClicked
import com.alleria.wallet.managefunds.api.addfunds.AddFundsRowType.AddFundsItem.ValsaVex.ValsaVexRowValues

// Shared Parcelable creator; type selects which add-funds model is read.
class AddFundsRowCreator<T>(val type: Int) : Parcelable.Creator<T> {
  /**
   * Fields are read positionally, so reordering any read shifts every later field. Each !! throws
   * a NullPointerException if the parcelable or string it guards reads as null.
   */
  override fun createFromParcel(source: Parcel): T {
    // The type codes 0 to 9 choose the model; any other value, including a negative one, falls
    // through to ValsaVexRowValues.
    when(type) {
      // The PayoutLimits comes first, loaded with Minor's class loader, and then five ints follow.
      // Each boolean is an int where any nonzero value is true, so 1 becomes true and 0 becomes
      // false.
      0 -> return Minor(
          payoutLimits = source.readParcelable<PayoutLimits>(Minor::class.java.classLoader)!!,
          hasEwaTab = source.readInt() != 0,
          availableBalanceInCents = source.readInt(),
          isEwaEnabledForMinors = source.readInt() != 0,
          showCheckDeposit = source.readInt() != 0,
          showValsaVex = source.readInt() != 0
      ) as T
      // The Paycard layout is the PayoutLimits followed by three ints, with no check-deposit or
      // ValsaVex fields.
      1 -> return Paycard(
          payoutLimits = source.readParcelable<PayoutLimits>(Paycard::class.java.classLoader)!!,
          hasEwaTab = source.readInt() != 0,
          availableBalanceInCents = source.readInt(),
          isEwaEnabledForPaycard = source.readInt() != 0
      ) as T
      // The EBT values are guarded by an int flag, where 0 means null and any other value means a
      // nested ValsaVexRowValues follows inline.
      2 -> return Standard(
          payoutLimits = source.readParcelable<PayoutLimits>(Standard::class.java.classLoader)!!,
          hasEwaTab = source.readInt() != 0,
          availableBalanceInCents = source.readInt(),
          showCheckDeposit = source.readInt() != 0,
          valsaVexRowValues =
              if (source.readInt() == 0) null
              else ValsaVexRowValues.CREATOR.createFromParcel(source),
          isRestricted = source.readInt() != 0,
          orgName = source.readString()!!
      ) as T
      // Codes 3 to 9 return the existing object itself, because also yields its receiver. Each one
      // still reads and discards one int so the parcel position moves past it.
      3 -> return AccountUpgradeClicked.also { source.readInt() } as T
      4 -> return BankOrOtherAppClicked.also { source.readInt() } as T
      5 -> return CashDepositClicked.also { source.readInt() } as T
      6 -> return CheckDepositClicked.also { source.readInt() } as T
      7 -> return DirectDepositClicked.also { source.readInt() } as T
      8 -> return ValsaVexClicked.also { source.readInt() } as T
      9 -> return EwaClicked.also { source.readInt() } as T
      else -> return ValsaVexRowValues(
          isConnected = source.readInt() != 0,
          remainingTransfers = source.readInt()
      ) as T
    }
  }

  /**
   * This uses the same code-to-type mapping as createFromParcel, and every slot starts as null.
   * For example, type 2 with size 3 gives three null Standard slots.
   */
  override fun newArray(size: Int): Array<out T> {
    when(type) {
      0 -> return arrayOfNulls<Minor>(size) as Array<out T>
      1 -> return arrayOfNulls<Paycard>(size) as Array<out T>
      2 -> return arrayOfNulls<Standard>(size) as Array<out T>
      3 -> return arrayOfNulls<AccountUpgradeClicked>(size) as Array<out T>
      4 -> return arrayOfNulls<BankOrOtherAppClicked>(size) as Array<out T>
      5 -> return arrayOfNulls<CashDepositClicked>(size) as Array<out T>
      6 -> return arrayOfNulls<CheckDepositClicked>(size) as Array<out T>
      7 -> return arrayOfNulls<DirectDepositClicked>(size) as Array<out T>
      8 -> return arrayOfNulls<ValsaVexClicked>(size) as Array<out T>
      9 -> return arrayOfNulls<EwaClicked>(size) as Array<out T>
      else -> return arrayOfNulls<ValsaVexRowValues>(size) as Array<out T>
    }
  }
}
