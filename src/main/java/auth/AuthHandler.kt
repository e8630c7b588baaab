package auth

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import app.network.interceptors.JwtHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Keeps the signed-in user's auth token on the device and answers the app's "is the user signed in" and "who is the user" questions from it.
 */
class AuthHandler(
    val tokenStore: TokenStore,
    private val jwtHandler: JwtHandler,
) {
    constructor(context: Context, jwtHandler: JwtHandler) : this(TokenStore(context), jwtHandler)

    /** The reason of the last forced sign-out: a server message, or a string resource. */
    @Volatile
    var forcedLogoutReason: Pair<String?, Int?>? = null
        private set

    /** Signed in means an auth token is stored. */
    suspend fun isAuthenticated(): Boolean = tokenStore.getToken().isNotBlank()

    suspend fun isLoggedIn(): Boolean = isAuthenticated()

    /** The sign-in state the wallet tab checks after a refresh: Success(true) while signed in. */
    suspend fun fetchAuthState(): com.alleria.networking.api.models.Either<Boolean, app.models.ErrorInfo> =
        com.alleria.networking.api.models.Success(isAuthenticated())

    suspend fun isUserAuthenticated(): Boolean = isAuthenticated()

    suspend fun isAuthorized(): Boolean = isAuthenticated()

    suspend fun check(): Boolean = isAuthenticated()

    suspend fun getToken(): String = tokenStore.getToken()

    suspend fun token(): String = tokenStore.getToken()

    /** The auth token and the user id it names, read together (both blank when signed out). */
    suspend fun requestAuthToken(): Pair<String, String> = getToken() to getUserId()

    /** The user id is the token's subject; empty when signed out or when the token has none. */
    val userId: String
        get() = runBlocking { getUserId() }

    suspend fun getUserId(): String = jwtHandler.parse(tokenStore.getToken())?.subject.orEmpty()

    suspend fun currentUserId(): String = getUserId()

    /** Stores the token the server sent back, replacing the previous one. */
    suspend fun saveToken(token: String) {
        tokenStore.saveToken(token)
    }

    suspend fun login(token: String) {
        forcedLogoutReason = null
        tokenStore.saveToken(token)
    }

    suspend fun logout() {
        tokenStore.clear()
    }

    /**
     * Forced sign-out (expired or rejected token): the tokens are dropped and the reason is kept
     * for the screen that tells the user.
     */
    suspend fun collectWithOptions(errorText: String?, messageRes: Int? = null) {
        forcedLogoutReason = errorText to messageRes
        tokenStore.clear()
    }

    /** The tokens, in a preferences data store of their own. */
    class TokenStore(private val dataStore: DataStore<Preferences>) {
        constructor(context: Context) : this(
            PreferenceDataStoreFactory.create { context.applicationContext.preferencesDataStoreFile("auth_tokens") },
        )

        suspend fun getToken(): String = dataStore.data.first()[TOKEN].orEmpty()

        suspend fun saveToken(token: String) {
            dataStore.edit { it[TOKEN] = token }
        }

        suspend fun clear() {
            dataStore.edit { it.remove(TOKEN) }
        }

        private companion object {
            val TOKEN = stringPreferencesKey("auth_token")
        }
    }
}
