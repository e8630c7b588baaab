/*
 * Holds a notification key and whether notifications for it are turned on.
 */
package app.notifications

data class NotificationRegistration(val notificationKey: String, val enabled: Boolean)
