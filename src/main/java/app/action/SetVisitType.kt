/*
 * An Action carrying one VisitType, the same type that the GetVisitType Event holds.
 */
package app.action

import app.conversation.VisitType

data class SetVisitType(val visitType: VisitType) : Action()
