/*
 * Parcelable subtype that adds no members of its own.
 */
package app.reissue;

import android.os.Parcelable;

public interface WalletParcelable extends Parcelable {

}
