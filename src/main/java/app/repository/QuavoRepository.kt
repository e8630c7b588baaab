package app.repository

import app.coroutines2.QuavoUrlRepository

/**
 * Holds the manager only; it exposes no methods of its own.
 */
class QuavoRepository(
	private val quavoManager: QuavoUrlRepository
)
