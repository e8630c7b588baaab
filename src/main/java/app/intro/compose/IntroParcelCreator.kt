/*
 * Rebuilds the intro input and the two intro output values from a Parcel. The kind passed to the
 * constructor decides which type a given instance produces. Both createFromParcel and newArray
 * switch on that same kind, so one creator instance always reads, and builds arrays of, a single
 * type.
 */
package app.intro.compose

import android.os.Parcel
import android.os.Parcelable
import com.alleria.galvemex.impl.intro.GalveMexIntroInput
import com.alleria.galvemex.impl.intro.GalveMexIntroOutput

// Shared creator: kind 0 builds the intro input, kind 1 the close output, any other kind the get-started output.
public class IntroParcelCreator(public val kind: Int) : Parcelable.Creator<Any> {
  override fun createFromParcel(parcel: Parcel): Any {
    when (kind) {
      0 -> {
        // The flag is stored as an int, and any nonzero value gives true: 2 reads as true and 0 as
        // false.
        val obj: GalveMexIntroInput = GalveMexIntroInput(parcel.readInt() != 0)
        return obj
      }
      1 -> {
        // One int is read and discarded, and the shared CloseClicked object is returned rather
        // than a new instance.
        parcel.readInt()
        val obj1: GalveMexIntroOutput.CloseClicked = GalveMexIntroOutput.CloseClicked
        return obj1
      }
      else -> {
        parcel.readInt()
        val obj2: GalveMexIntroOutput.GetStartedClicked = GalveMexIntroOutput.GetStartedClicked
        return obj2
      }
    }
  }

  /**
   * The element type of each array follows kind, and the array is cast to Array<Any?> to fit the
   * generic signature.
   */
  @Suppress("UNCHECKED_CAST")
  override fun newArray(size: Int): Array<Any?> {
    when (kind) {
      0 -> {
        val arr = arrayOfNulls<GalveMexIntroInput>(size)
        return arr as Array<Any?>
      }
      1 -> {
        val arr1 = arrayOfNulls<GalveMexIntroOutput.CloseClicked>(size)
        return arr1 as Array<Any?>
      }
      else -> {
        val arr2 = arrayOfNulls<GalveMexIntroOutput.GetStartedClicked>(size)
        return arr2 as Array<Any?>
      }
    }
  }
}
