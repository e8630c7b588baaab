/*
 * Immutable MainViewEvent asking for a refresh, with one flag for whether to go to the wallet;
 * equality and hashing compare only that flag.
 */
package com.alleria.account.core.impl.main;

import app.crossfade.ToStringHelper;

public final class Refresh implements MainViewEvent {
  public final boolean goToWallet;

  public Refresh(boolean goToWallet) {
    this.goToWallet = goToWallet;
  }

  @Override
  public String toString() {
    return ToStringHelper.appendField(new StringBuilder("Refresh(goToWallet="), goToWallet, ")");
  }

  @Override
  public int hashCode() {
    // Equal flags give equal hashes, keeping hashCode consistent with equals.
    return Boolean.hashCode(goToWallet);
  }

  @Override
  public boolean equals(final java.lang.Object other) {
    if (this == other) return true;
    if (!(other instanceof Refresh)) return false;

    final Refresh that = (Refresh) other;

    if (goToWallet != that.goToWallet) return false;

    return true;
  }
}
