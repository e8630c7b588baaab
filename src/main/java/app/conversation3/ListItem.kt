/*
 * Sealed base for list rows, where each subtype supplies an id and an optional timestamp.
 */
package app.conversation3

import java.time.LocalDateTime
import java.util.UUID

sealed class ListItem(open val dateTimeStamp: LocalDateTime?) {
    companion object {
        /**
         * Generated once when the companion initialises, so it is shared by every item.
         */
        @JvmField
        val instanceId = UUID.randomUUID().toString()
    }

    abstract val id: String
}
