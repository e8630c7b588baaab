/*
 * Abstract Parcelable base holding one final string, which may be null. Concrete subclasses must
 * supply the parceling methods.
 */
package app.parcel7;

import android.os.Parcelable;

public abstract class ParcelableString implements Parcelable {
    public final String value;

    public ParcelableString(String str) {
        this.value = str;
    }

    public String getValue() {
        return this.value;
    }
}
