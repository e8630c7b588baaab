/*
 * Parcelable subtype that adds no members, so implementers supply only Parcelable's methods.
 */
package app.evvatia;

import android.os.Parcelable;

public interface EvvaTiaArgs extends Parcelable {

}
