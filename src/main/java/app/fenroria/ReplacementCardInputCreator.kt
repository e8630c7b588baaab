/*
 * Recreates a ReplacementCardInput from one nested parcelable read with that class's loader. A
 * null read throws at the !! assertion.
 */
package app.fenroria

import android.os.Parcel
import android.os.Parcelable
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardInput

class ReplacementCardInputCreator: Parcelable.Creator<ReplacementCardInput> {

  override fun createFromParcel(parcel: Parcel): ReplacementCardInput =
    ReplacementCardInput(parcel.readParcelable(ReplacementCardInput::class.java.classLoader)!!)

  override fun newArray(size: Int): Array<ReplacementCardInput?> = arrayOfNulls(size)
}
