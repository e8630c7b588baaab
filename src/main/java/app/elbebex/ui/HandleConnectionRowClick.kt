/*
 * Carries one ConnectionViewItem as a RetryAction, compared by value.
 */
package app.elbebex.ui

import account.ConnectionViewItem

data class HandleConnectionRowClick(val row: ConnectionViewItem) : RetryAction
