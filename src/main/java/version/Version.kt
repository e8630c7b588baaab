package version

import android.os.Parcel

/**
 * A parcelled version number; DispatchParcelCreator(15) reads it after construction.
 */
class Version(source: Parcel) {
    var version: Int = 0
}
