package app.repository

import com.alleria.networking.api.models.Either
import app.ebt.session.ValsaVexSessionToken
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.storage.ValsaVexLocalStorage as EbtCashLocalStorage
import valsavex.ValsaVexManager
import java.time.ZonedDateTime

class ValsaVexRepository(
    val valsaVexManager: ValsaVexManager,
    private val valsaVexLocalStorage: EbtCashLocalStorage
) {

    /**
     * Kept in memory only and lost with this instance; the local storage dependency is never used
     * for it.
     */
    private var cachedValsaVex: ValsaVexSessionToken? = null

    suspend fun getCachedValsaVexCode(): Either<String, ErrorInfo> {
        val valsaVex = cachedValsaVex

        // Request a new token when none is cached or the cached one expires within a minute
        if (valsaVex == null || valsaVex.expirationDate.isBefore(ZonedDateTime.now().plusSeconds(60))) {
            // A failed request leaves the previous cache untouched, so the next call retries.
            return when (val response = valsaVexManager.createSessionToken()) {
                is Success -> {
                    val token = response.value
                    cachedValsaVex = token
                    Success(token.token)
                }
                is Failure -> response
            }
        }
        // Smart cast: here valsaVex is known to be non-null and valid for at least another minute.
        val validValsaVex = valsaVex

        return Success(validValsaVex.token)
    }
}
