/*
 * Holds the given ProtoUsersManager and exposes it read-only as protoUsersManager.
 */
package app.repository

import protousers.ProtoUsersManager

class ProtoUsersHolder(protoUsersManager: ProtoUsersManager) {
    val protoUsersManager = protoUsersManager
    get() {
        return field
    }

}
