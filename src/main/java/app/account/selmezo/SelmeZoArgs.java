/*
 * Parcelable type, adding no members, whose values are handed to the date field and date picker
 * code.
 */
package app.account.selmezo;

import android.os.Parcelable;

public interface SelmeZoArgs extends Parcelable {
}
