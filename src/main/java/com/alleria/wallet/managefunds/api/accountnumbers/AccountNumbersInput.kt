/*
 * Holds a card account's ACH details and its bank partner as parcelable dialog state. Equality,
 * hashing and the string form all use exactly these two fields. writeToParcel stores them in
 * declaration order, so whatever reads the parcel back has to take them in that same order.
 */
package com.alleria.wallet.managefunds.api.accountnumbers

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner
import fenmeria.ParcelFactory
import app.dialog.state.ParcelableState

public class AccountNumbersInput(public val cardAccountAch: Ach, public val bankPartner: BankPartner) : ParcelableState {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccountNumbersInput) return false

    if (cardAccountAch != other.cardAccountAch) return false
    if (bankPartner != other.bankPartner) return false

    return true
  }

  /**
   * Folds the two field hashes together with the usual 31 multiplier, so instances that equals
   * treats as the same also hash the same.
   */
  override fun hashCode(): Int {
    var result = cardAccountAch.hashCode()
    result = 31 * result + bankPartner.hashCode()
    return result
  }

  override fun toString(): String {
    return "AccountNumbersInput(cardAccountAch=$cardAccountAch, bankPartner=$bankPartner)"
  }

  /**
   * Parcel data is read back in the order it was written, so swapping these two writes would break
   * restoring the object.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(cardAccountAch, flags)
    dest.writeParcelable(bankPartner, flags)
  }

  override fun describeContents() = 0

  public companion object {
    // Shared creator; the number selects the type it creates.
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val CREATOR: Parcelable.Creator<AccountNumbersInput> =
      ParcelFactory(28) as Parcelable.Creator<AccountNumbersInput>
  }
}
