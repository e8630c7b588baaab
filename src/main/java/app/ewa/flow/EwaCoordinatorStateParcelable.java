/*
 * Adds nothing to Parcelable; implementers still supply all of Parcelable's methods.
 */
package app.ewa.flow;

import android.os.Parcelable;

public interface EwaCoordinatorStateParcelable extends Parcelable {
}
