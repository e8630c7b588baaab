/*
 * Abstract Parcelable holding two ints and a navigation-argument list, all set once in the
 * constructor; concrete subclasses must supply the parceling methods.
 */
package com.alleria.account.core.impl.main;

import android.os.Parcelable;

import kotlinx.collections.immutable.ImmutableList;

public abstract class AccountMainArguments implements Parcelable {
  public final int index;

  public final int value;

  public final ImmutableList navigationArgs;

  public AccountMainArguments(int index, int value, ImmutableList navigationArgs) {
    this.index = index;
    this.value = value;
    this.navigationArgs = navigationArgs;
  }
}
