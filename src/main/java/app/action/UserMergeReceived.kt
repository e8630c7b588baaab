/*
 * An Action, not an Event, that wraps one UserMergeData value.
 */
package app.action

import app.conversation.UserMergeData

data class UserMergeReceived(val data: UserMergeData) : Action()
