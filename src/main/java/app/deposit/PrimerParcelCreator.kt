/*
 * Rebuilds parcelled primer values, with a fixed kind choosing the type. Every kind reads exactly
 * one int, so the parcel advances equally in each case. Kind 0 turns that int into a flag, and the
 * other kinds discard it and return a fixed output object.
 */
package app.deposit

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerInput
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerOutput

class PrimerParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
  override fun createFromParcel(parcel: Parcel): Any {
    return when (this.kind) {
      0 -> {
        val v = parcel.readInt()
        // A nonzero int gives true. For example, 5 gives true and 0 gives false.
        DirectDepositPrimerInput(v != 0)
      }
      1 -> {
        parcel.readInt()
        // The int is read only to move past it. The same holds for kind 2 and the fallback.
        DirectDepositPrimerOutput.BackClicked
      }
      2 -> {
        parcel.readInt()
        DirectDepositPrimerOutput.CloseClicked
      }
      else -> {
        parcel.readInt()
        DirectDepositPrimerOutput.ContinueClicked
      }
    }
  }

  public override fun newArray(size: Int): Array<Any?> {
    return when (this.kind) {
      // Uses the same kind mapping as createFromParcel, so the array element type matches the
      // objects it creates.
      0 -> arrayOfNulls<DirectDepositPrimerInput>(size) as Array<Any?>
      1 -> arrayOfNulls<DirectDepositPrimerOutput.BackClicked>(size) as Array<Any?>
      2 -> arrayOfNulls<DirectDepositPrimerOutput.CloseClicked>(size) as Array<Any?>
      else -> arrayOfNulls<DirectDepositPrimerOutput.ContinueClicked>(size) as Array<Any?>
    }
  }
}
