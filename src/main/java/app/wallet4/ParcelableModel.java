/*
 * Abstract Parcelable base with no members; concrete subclasses supply the Parcelable methods.
 */
package app.wallet4;

import android.os.Parcelable;

public abstract class ParcelableModel implements Parcelable {
}
