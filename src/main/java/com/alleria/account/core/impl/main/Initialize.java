/*
 * Immutable MainViewEvent with one flag telling whether the start comes from the add-workplace
 * deep link; equality and hashing depend only on that flag.
 */
package com.alleria.account.core.impl.main;

import app.crossfade.ToStringHelper;

public final class Initialize implements MainViewEvent {
  public final boolean forAddWorkplaceDeepLink;

  public Initialize(boolean forAddWorkplaceDeepLink) {
    this.forAddWorkplaceDeepLink = forAddWorkplaceDeepLink;
  }

  @Override
  public String toString() {
    return ToStringHelper.appendField(new StringBuilder("Initialize(forAddWorkplaceDeepLink="), forAddWorkplaceDeepLink, ")");
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(forAddWorkplaceDeepLink);
  }

  @Override
  public boolean equals(final java.lang.Object other) {
    if (this == other) return true;
    if (!(other instanceof Initialize)) return false;

    final Initialize that = (Initialize) other;

    // Since the flag is the only field, Initialize(true) equals any other Initialize(true), and
    // Initialize(false) does not.
    if (forAddWorkplaceDeepLink != that.forAddWorkplaceDeepLink) return false;

    return true;
  }
}
