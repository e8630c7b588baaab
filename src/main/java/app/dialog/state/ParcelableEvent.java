/*
 * Marker interface for parcelable events, adding nothing beyond Parcelable's own members.
 */
package app.dialog.state;

import android.os.Parcelable;

public interface ParcelableEvent extends Parcelable {
}
