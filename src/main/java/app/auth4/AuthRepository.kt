package app.auth4

/**
 * A small key-value store behind the sign-in data: [login] reads the value stored under a key
 * (or [login]'s second argument when there is none), [register] stores one, [logout] clears them.
 * EncryptedPreferencesStorage and PlainPreferencesStorage implement it.
 */
interface AuthRepository {
    suspend fun login(key: String, secondaryKey: String): String

    suspend fun register(key: String, partialToken: String)

    suspend fun logout()
}
