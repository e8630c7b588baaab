package session

/** A local store whose stored data can be wiped, for example on sign-out. */
interface Clearable {
    suspend fun clear()
}
