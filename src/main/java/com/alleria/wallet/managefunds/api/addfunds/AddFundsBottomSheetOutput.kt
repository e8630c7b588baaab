package com.alleria.wallet.managefunds.api.addfunds

import app.dialog.state.ParcelableEvent
import addfunds.AddFundsRowCreator
import android.os.Parcel
import android.os.Parcelable

sealed interface AddFundsBottomSheetOutput : ParcelableEvent {
  /** Output of the add funds bottom sheet: account upgrade was clicked. */
  object AccountUpgradeClicked : AddFundsBottomSheetOutput {
    /**
     * Each object passes its own number to the shared AddFundsRowCreator, so 3 must stay distinct
     * from the numbers used by the other types it builds.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AccountUpgradeClicked> = AddFundsRowCreator(3)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AccountUpgradeClicked) return false
      return true
    }

    override fun hashCode(): Int = -64413021

    override fun toString(): String = "AccountUpgradeClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The written 1 is the only payload; the singleton carries no state, so reading back needs no
      // fields.
      dest.writeInt(1)
    }
  }

  /** Output of the add funds bottom sheet: bank or other app was clicked. */
  object BankOrOtherAppClicked : AddFundsBottomSheetOutput {
    /**
     * The shared AddFundsRowCreator picks what to build from this number, so 4 must not be reused by
     * another type.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BankOrOtherAppClicked> = AddFundsRowCreator(4)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BankOrOtherAppClicked) return false
      return true
    }

    override fun hashCode(): Int = 1157048162

    override fun toString(): String = "BankOrOtherAppClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // A single int is written because the object has no fields; nothing here depends on flags.
      dest.writeInt(1)
    }
  }

  /** Output of the add funds bottom sheet: cash deposit was clicked. */
  object CashDepositClicked : AddFundsBottomSheetOutput {
    /**
     * AddFundsRowCreator is shared across types and keyed by this number, so 5 must stay unique
     * among them.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CashDepositClicked> = AddFundsRowCreator(5)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CashDepositClicked) return false
      return true
    }

    override fun hashCode(): Int = 467567857

    override fun toString(): String = "CashDepositClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Only a marker int is written; the singleton has no fields to save, so flags are ignored.
      dest.writeInt(1)
    }
  }

  /** Output of the add funds bottom sheet: check deposit was clicked. */
  object CheckDepositClicked : AddFundsBottomSheetOutput {
    /**
     * The number 6 selects this type inside the shared AddFundsRowCreator and must not collide with
     * the others.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CheckDepositClicked> = AddFundsRowCreator(6)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CheckDepositClicked) return false
      return true
    }

    override fun hashCode(): Int = -1867063748

    override fun toString(): String = "CheckDepositClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // One marker int is the whole payload, since the singleton carries no fields to restore.
      dest.writeInt(1)
    }
  }

  /** Output of the add funds bottom sheet: direct deposit was clicked. */
  object DirectDepositClicked : AddFundsBottomSheetOutput {
    /**
     * The shared AddFundsRowCreator tells types apart by this number, so 7 must stay distinct from
     * the other types' numbers.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DirectDepositClicked> = AddFundsRowCreator(7)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DirectDepositClicked) return false
      return true
    }

    override fun hashCode(): Int = -1774176793

    override fun toString(): String = "DirectDepositClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Only the marker 1 is written; with no fields, every read gives back the same singleton.
      dest.writeInt(1)
    }
  }

  /** Output of the add funds bottom sheet: EWA was clicked. */
  object EwaClicked : AddFundsBottomSheetOutput {
    /**
     * 9 selects this object in the shared AddFundsRowCreator and must stay unique among its types.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<EwaClicked> = AddFundsRowCreator(9)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EwaClicked) return false
      return true
    }

    override fun hashCode(): Int = 761050989

    override fun toString(): String = "EwaClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The payload is just the marker 1; no fields exist to serialize.
      dest.writeInt(1)
    }
  }

  /** Output of the add funds bottom sheet: EBT cash was clicked. */
  object ValsaVexClicked : AddFundsBottomSheetOutput {
    /**
     * The number 8 keys this type in the shared AddFundsRowCreator; changing it would mix it up with
     * another type.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ValsaVexClicked> = AddFundsRowCreator(8)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ValsaVexClicked) return false
      return true
    }

    override fun hashCode(): Int = 1425084210

    override fun toString(): String = "ValsaVexClicked"

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // A single marker int is written, as the singleton has no state to save.
      dest.writeInt(1)
    }
  }
}
