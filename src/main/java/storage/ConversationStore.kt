package storage

import app.model.User

/** The conversation kit's store of the current app user (the one created or logged in last). */
class ConversationStore {
    private var user: User? = null

    suspend fun getUser(): User? = user

    suspend fun saveUser(user: User) {
        this.user = user
    }
}
