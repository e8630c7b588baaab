/*
 * Parcelable source of display text that resolves its label string from an Android Context.
 */
package app.parcel2;

import android.content.Context;
import android.os.Parcelable;

public interface LabelProvider extends Parcelable {
	String resolveLabel(Context ctx);
}
