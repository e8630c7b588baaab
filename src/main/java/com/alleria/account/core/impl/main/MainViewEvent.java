/*
 * Marker type with no members; main-view events such as UnreadMessageCountChanged implement it.
 */
package com.alleria.account.core.impl.main;

public interface MainViewEvent {
}
