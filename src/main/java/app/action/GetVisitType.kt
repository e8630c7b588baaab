/*
 * An Event carrying one VisitType, the same type that the SetVisitType Action holds.
 */
package app.action

import app.conversation.VisitType

data class GetVisitType(
        val visitType: VisitType
) : Event()
