package app.repository

import app.coroutines2.QuavoUrlRepository
import app.models.ErrorInfo
import com.alleria.networking.api.models.Either

/**
 * The dispute pages: each call gives the URL of a dispute page from the manager.
 */
class QuavoRepository(
	private val quavoManager: QuavoUrlRepository
) {
	/** The URL of a new dispute case (intake). */
	suspend fun getIntakes(): Either<String, ErrorInfo> = quavoManager.createCaseUrl()

	/** The URL of the user's dispute cases. */
	suspend fun getCases(): Either<String, ErrorInfo> = quavoManager.fetchCaseUrl()
}
