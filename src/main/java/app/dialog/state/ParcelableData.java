/*
 * Marker interface for parcelable data, adding nothing beyond Parcelable's own members.
 */
package app.dialog.state;

import android.os.Parcelable;

public interface ParcelableData extends Parcelable {
}
