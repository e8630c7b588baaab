/*
 * Interface adding no members to Parcelable, so implementers still owe its full contract.
 */
package app.parcel8;

import android.os.Parcelable;

public interface NavigableParcelable extends Parcelable {
}
