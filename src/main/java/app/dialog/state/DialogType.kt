package app.dialog.state

import android.os.Parcelable

/**
 * A screen's state holder: what a view model keeps across process death in its saved state.
 */
interface DialogType : Parcelable
