/*
 * Pairs a nullable session id with an integer state and gives value equality over both fields, so
 * equal pairs hash alike and can serve as map or set keys.
 */
package session

import app.coordinator.ComposerLabels
import enums.Ordinals

class IdAndState {

    @JvmField
    var state: Int = 0

    @JvmField
    var sessionId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdAndState) return false

        if (sessionId != other.sessionId) return false
        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        // A null sessionId hashes as 0, consistent with equals, which accepts
        // null ids.
        var result = sessionId?.hashCode() ?: 0
        // State is folded in through Ordinals.hashOf, after the id hash is multiplied by 31.
        result = 31 * result + Ordinals.hashOf(state)
        return result
    }

    override fun toString(): String {
        return "IdAndState(id=$sessionId, state=${ComposerLabels.stateName(state)})"
    }
}
