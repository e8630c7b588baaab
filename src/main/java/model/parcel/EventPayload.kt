package model.parcel

import android.os.Parcelable

/**
 * An event the app-wide event handler holds until a screen consumes it (a tab change, a location
 * change, an authentication result, or None).
 */
interface EventPayload : Parcelable
