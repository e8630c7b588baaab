/*
 * Stateless MainViewEvent used as a singleton; INSTANCE is created once when the class loads.
 */
package com.alleria.account.core.impl.main;

public final class HandleSignOutClick implements MainViewEvent {
  public static final HandleSignOutClick INSTANCE;

  @Override
  public String toString() {
    return "HandleSignOutClick";
  }

  @Override
  public int hashCode() {
    // A fixed hash is consistent with equals, which treats every HandleSignOutClick as equal.
    return -407644950;
  }

  @Override
  public boolean equals(final java.lang.Object other) {
    if (this == other) return true;
    if (!(other instanceof HandleSignOutClick)) return false;

    return true;
  }

  static {
    INSTANCE = new HandleSignOutClick();
  }
}
