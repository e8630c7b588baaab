/*
 * Wraps the organizations repository as unauthenticatedOrganizationsManager, adding no behavior.
 */
package app.repository

import app.organizations.service.OrganizationsRepository

class UnauthenticatedOrganizationsRepository(
    val unauthenticatedOrganizationsManager: OrganizationsRepository,
)
