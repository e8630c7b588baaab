/*
 * Marker interface for parcelable state, adding nothing beyond Parcelable's own members.
 */
package app.dialog.state;

import android.os.Parcelable;

public interface ParcelableState extends Parcelable {
}
