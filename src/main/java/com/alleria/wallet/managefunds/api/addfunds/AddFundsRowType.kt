package com.alleria.wallet.managefunds.api.addfunds

import addfunds.AddFundsRowCreator
import android.os.Parcel
import android.os.Parcelable

/** Kinds of rows in the add-funds sheet. */
sealed interface AddFundsRowType {
  sealed interface AddFundsItem : AddFundsRowType {
    /** The EBT cash row. */
    sealed interface ValsaVex : AddFundsItem {
      /**
       * Values of the EBT cash row.
       *
       * @param isConnected whether EBT cash is connected.
       * @param remainingTransfers number of remaining transfers.
       */
      data class ValsaVexRowValues(val isConnected: Boolean, val remainingTransfers: Int) : Parcelable {
        override fun describeContents(): Int = 0

        override fun toString(): String =
          "ValsaVexRowValues(isConnected=" + isConnected + ", remainingTransfers=" + remainingTransfers + ")"

        override fun writeToParcel(dest: Parcel, flags: Int) {
          // Parcel has no boolean write here, so true is stored as 1 and false as 0; the read side must
          // use the same mapping.
          dest.writeInt(if (isConnected) 1 else 0)
          // Written after the flag, so a reader must take the flag first, then the count, in this order.
          dest.writeInt(remainingTransfers)
        }

        companion object {
          /**
           * 10 keys this class in the shared AddFundsRowCreator, alongside the click outputs numbered 3
           * to 9.
           */
          @JvmField
          val CREATOR: Parcelable.Creator<ValsaVexRowValues> = AddFundsRowCreator(10)
        }
      }
    }
  }
}
