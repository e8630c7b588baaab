package app.conversation

/** A merge of the current app user into another one: the app user that remains. */
data class UserMergeData(val survivingAppUserId: String)
