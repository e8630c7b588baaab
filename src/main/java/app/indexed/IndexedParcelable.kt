package app.indexed

import android.os.Parcelable

/**
 * A parcelable value with the index it was stored under.
 */
class IndexedParcelable(val value: Parcelable?, val index: Int)
