package app.parcel

import android.os.Parcelable

/**
 * Toggle settings read from a safe parcel.
 */
class ToggleSettings(val debugFallback: Int, val hasSeenBackup: Boolean, val interstitialDismissed: Boolean, val manualSecurityCheckSkipped: Boolean) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToggleSettings> = app.model.savings.ParcelableCreator(15) as Parcelable.Creator<ToggleSettings>
    }
}
