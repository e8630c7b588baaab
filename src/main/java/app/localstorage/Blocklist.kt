package app.localstorage

/** A store kept on the device; onResult empties it (the launcher runs it when no user is signed in). */
fun interface LocalStorage {
    suspend fun onResult()
}

/** The stores LocalStorageDispatcher empties, in order. */
typealias Blocklist = List<LocalStorage>
