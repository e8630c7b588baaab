/*
 * Immutable MainViewEvent with one flag about the account type bottom sheet. Equality and hashing
 * depend only on that flag, so two instances with the same flag are interchangeable.
 */
package com.alleria.account.core.impl.main;

import app.crossfade.ToStringHelper;

public final class HandleAccountTypeBottomSheet implements MainViewEvent {
  public final boolean showBottomSheet;

  public HandleAccountTypeBottomSheet(boolean showBottomSheet) {
    this.showBottomSheet = showBottomSheet;
  }

  @Override
  public String toString() {
    return ToStringHelper.appendField(new StringBuilder("HandleAccountTypeBottomSheet(showBottomSheet="), showBottomSheet, ")");
  }

  @Override
  public int hashCode() {
    // Matches equals: instances with the same flag always hash alike, and there are only two
    // possible hashes.
    return Boolean.hashCode(showBottomSheet);
  }

  @Override
  public boolean equals(final java.lang.Object other) {
    if (this == other) return true;
    if (!(other instanceof HandleAccountTypeBottomSheet)) return false;

    final HandleAccountTypeBottomSheet that = (HandleAccountTypeBottomSheet) other;

    if (showBottomSheet != that.showBottomSheet) return false;

    return true;
  }
}
