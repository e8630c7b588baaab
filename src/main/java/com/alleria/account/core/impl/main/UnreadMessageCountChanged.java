/*
 * Immutable main-view event carrying an unread message count, which is compared, hashed and
 * printed by that count alone.
 */
package com.alleria.account.core.impl.main;

public final class UnreadMessageCountChanged implements MainViewEvent {
  public final int unreadCount;

  public UnreadMessageCountChanged(int unreadCount) {
    // No range check is made, so zero or a negative count is stored as given.
    this.unreadCount = unreadCount;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof UnreadMessageCountChanged))
      return false;
    UnreadMessageCountChanged unreadMessageCountChanged = (UnreadMessageCountChanged)other;
    return (this.unreadCount == unreadMessageCountChanged.unreadCount);
  }

  public int hashCode() {
    return Integer.hashCode(this.unreadCount);
  }

  public String toString() {
    // A count of 3 prints as UnreadMessageCountChanged(unreadCount=3).
    return "UnreadMessageCountChanged(unreadCount=" + this.unreadCount + ')';
  }
}
