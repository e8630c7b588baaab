/*
 * Declares a marker interface that extends Parcelable and adds no methods.
 */
package app.state3;

import android.os.Parcelable;

public interface StateParcelable extends Parcelable {
}
