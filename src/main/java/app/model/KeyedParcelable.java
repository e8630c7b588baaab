/*
 * Abstract Parcelable base that fixes a string key and an int version at construction; concrete
 * subclasses must supply the Parcelable methods.
 */
package app.model;

import android.os.Parcelable;

public abstract class KeyedParcelable implements Parcelable {

  public final String key;
  public final int version;

  public KeyedParcelable(String key, int version) {
    this.key = key;
    this.version = version;
  }

}
