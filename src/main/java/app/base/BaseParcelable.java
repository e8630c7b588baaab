/*
 * Abstract Parcelable base with no members; subclasses must implement all parceling themselves.
 */
package app.base;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
}
