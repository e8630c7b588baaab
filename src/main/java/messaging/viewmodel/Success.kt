/*
 * Resolved screen state; isPushNotification is true when the screen came from showConversation and
 * false when it came from an entry-point resolution.
 */
package messaging.viewmodel

public data class Success(
  public val isPushNotification: Boolean,
  public val screen: ShowCardLockedEffect,
) : CardOrderInfo
