package app.payload

import android.os.Parcel

/**
 * A parcelled payload whose content the creator leaves to this class; it keeps the parcel's read
 * position as it found it.
 */
class ParcelPayload(source: Parcel)
