/*
 * Immutable effect value carrying one flag, hasNotifications; equals, hashCode and toString all
 * depend on that flag alone, so two instances with the same flag are interchangeable.
 */
package com.alleria.account.core.impl.main;

public final class HideFullScreenLoaderAndRefreshNotifications implements AccountCoordinatorEffect {
  public final boolean hasNotifications;

  public HideFullScreenLoaderAndRefreshNotifications(boolean hasNotifications) {
    this.hasNotifications = hasNotifications;
  }

  public HideFullScreenLoaderAndRefreshNotifications() {
    // Defaults the flag to false, so this instance equals one built with new
    // HideFullScreenLoaderAndRefreshNotifications(false).
    this(false);
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof HideFullScreenLoaderAndRefreshNotifications)) {
      return false;
    } else {
      HideFullScreenLoaderAndRefreshNotifications that = (HideFullScreenLoaderAndRefreshNotifications)other;
      return this.hasNotifications == that.hasNotifications;
    }
  }

  public int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false, which stays consistent with equals
    // on the single flag.
    return Boolean.hashCode(this.hasNotifications);
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("HideFullScreenLoaderAndRefreshNotifications(hasNotifications=");
    builder.append(this.hasNotifications);
    builder.append(')');
    return builder.toString();
  }
}
