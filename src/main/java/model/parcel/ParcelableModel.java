package model.parcel;

import android.os.Parcelable;

/**
 * Base class for models that can be written to a Parcel.
 */
public abstract class ParcelableModel implements Parcelable {
}
