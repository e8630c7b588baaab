package app.parcel

import android.os.Parcelable

/**
 * Card provisioning details read from a safe parcel.
 */
class ProvisioningDetails(val assetId: String?, val assetName: String?, val assetType: String?, val availableState: String?, val cardArt: String?, val lastDigits: String?, val paymentNetwork: String?, val paymentProduct: String?, val secureConfig: String?, val secureElementId: String?, val sensorId: String?, val counterCard: String?, val user: String?, val counterbaseId: Long, val connection: String?, val paymentCardRecord: String?, val highSpaceIssued: String?, val hotRoundedSource: String?, val phoneEncrypt: String?, val phoneTokenStatus: String?, val rangeTimestampSpace: String?, val mode: Int) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProvisioningDetails> = app.model.savings.ParcelableCreator(14) as Parcelable.Creator<ProvisioningDetails>
    }
}
