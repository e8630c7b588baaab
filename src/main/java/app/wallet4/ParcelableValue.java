/*
 * Interface that extends Parcelable and declares no members of its own.
 */
package app.wallet4;

import android.os.Parcelable;

public interface ParcelableValue extends Parcelable {
}
