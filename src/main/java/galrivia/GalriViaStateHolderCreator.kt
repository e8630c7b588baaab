/*
 * Rebuilds a GalriViaStateHolder from a Parcel by reading two ints as booleans, in the same order
 * they were written.
 */
package galrivia

import android.os.Parcel
import android.os.Parcelable
import com.alleria.rewards.impl.galrivia.GalriViaStateHolder

public class GalriViaStateHolderCreator : Parcelable.Creator<GalriViaStateHolder> {
  /**
   * Each int maps to true when nonzero; swapping the read order would swap the two flags.
   */
  override fun createFromParcel(parcel: Parcel): GalriViaStateHolder =
    GalriViaStateHolder(
      parcel.readInt() != 0,
      parcel.readInt() != 0
    )

  override fun newArray(size: Int): Array<GalriViaStateHolder?> = arrayOfNulls(size)
}
