/*
 * Holds a DefaultOrgRepository in a private property and declares no members.
 */
package app.repository

import app.continuation.DefaultOrgRepository

class UnauthenticatedWhiteLabelRepository(
	private val unauthenticatedWhiteLabelManager: DefaultOrgRepository
)
