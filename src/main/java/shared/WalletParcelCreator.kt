/*
 * A single Parcelable.Creator implementation serves several wallet types: kind chooses which type
 * createFromParcel rebuilds and which typed array newArray allocates. Reads must follow the exact
 * order and encoding the parcel was written with. For singleton objects such as
 * DirectDepositTakeOverOutput.Finish and the KYC upgrade statuses, one int is read and discarded
 * before the shared instance is returned. Kinds 0 to 6 are listed, and any other value builds
 * DirectDepositCoordinatorInput.
 */
package shared

import android.os.Parcel
import android.os.Parcelable
import wallet.VerificationStatus
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.models.api.wallet.kyc.KycStatus.UpgradeStatus.EligibleForUpgrade
import com.alleria.models.api.wallet.kyc.KycStatus.UpgradeStatus.Failed
import com.alleria.models.api.wallet.kyc.KycStatus.UpgradeStatus.InReview
import com.alleria.models.api.wallet.kyc.KycUris
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverOutput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput

internal class WalletParcelCreator(
  // Selects which parcelable type this creator builds.
  @JvmField val kind: Int
) : Parcelable.Creator<Any> {
  override fun createFromParcel(parcel: Parcel): Any = when (kind) {
    // The card account is read with this class's loader and must be present; a null read throws
    // NullPointerException.
    0 -> DirectDepositTakeOverInput(
      parcel.readParcelable<CardAccount>(DirectDepositTakeOverInput::class.java.classLoader)!!
    )
    1 -> run {
      parcel.readInt()
      DirectDepositTakeOverOutput.Finish
    }
    // Nullable fields are encoded as an int flag, followed by the value only when the flag is
    // nonzero; for example, flag 0 yields null and reads nothing more, while flag 1 then 0 yields
    // false. Booleans are ints where 0 means false.
    2 -> KycStatus(
      parcel.readInt() != 0,
      parcel.readString(),
      run {
        // The verification status is restored by enum name, so an unknown name makes valueOf throw
        // IllegalArgumentException.
        if (parcel.readInt() == 0) null
        else VerificationStatus.valueOf(parcel.readString()!!)
      },
      parcel.readString(),
      parcel.readString()!!,
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      if (parcel.readInt() == 0) null else parcel.readInt()
    )
    3 -> run {
      parcel.readInt()
      EligibleForUpgrade
    }
    4 -> run {
      parcel.readInt()
      Failed
    }
    5 -> run {
      parcel.readInt()
      InReview
    }
    6 -> KycUris(
      parcel.readString()!!,
      parcel.readString()!!
    )
    else -> DirectDepositCoordinatorInput(
      parcel.readParcelable<CardAccount>(
        DirectDepositCoordinatorInput::class.java.classLoader
      )!!,
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0
    )
  }

  /**
   * Array kinds mirror createFromParcel, with every unlisted kind again typed for
   * DirectDepositCoordinatorInput.
   */
  override fun newArray(size: Int): Array<out Any?> = when (kind) {
    0 -> arrayOfNulls<DirectDepositTakeOverInput?>(size)
    1 -> arrayOfNulls<DirectDepositTakeOverOutput.Finish?>(size)
    2 -> arrayOfNulls<KycStatus?>(size)
    3 -> arrayOfNulls<EligibleForUpgrade?>(size)
    4 -> arrayOfNulls<Failed?>(size)
    5 -> arrayOfNulls<InReview?>(size)
    6 -> arrayOfNulls<KycUris?>(size)
    else -> arrayOfNulls<DirectDepositCoordinatorInput?>(size)
  }
}
