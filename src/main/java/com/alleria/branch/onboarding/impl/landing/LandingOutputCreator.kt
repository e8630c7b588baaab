/*
 * Recreates a BranchLandingOutput from the kind fixed at construction: 0 gives LogInClicked and
 * any other value gives SignUpClicked, and newArray creates arrays of the matching type.
 */
package com.alleria.branch.onboarding.impl.landing

import android.os.Parcel
import android.os.Parcelable

class LandingOutputCreator(private val kind: Int) : Parcelable.Creator<BranchLandingOutput> {
   override fun createFromParcel(parcel: Parcel): BranchLandingOutput {
      // The int is read and dropped, so the result depends only on kind and not on the parcel's
      // contents.
      parcel.readInt()
      return when (kind) {
         0 -> LogInClicked
         else -> SignUpClicked
      }
   }

   override fun newArray(size: Int): Array<out BranchLandingOutput?> {
      return when (kind) {
         0 -> arrayOfNulls<LogInClicked>(size)
         else -> arrayOfNulls<SignUpClicked>(size)
      }
   }
}
