package app.parcel

import android.os.Parcelable

/**
 * Wraps the toggle settings read from a safe parcel.
 */
class SettingsWrapper(val settings: ToggleSettings?) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsWrapper> = app.model.savings.ParcelableCreator(9) as Parcelable.Creator<SettingsWrapper>
    }
}
