package app.onboarding

/**
 * What the organization search screen sends to its view model.
 */
sealed interface OrganizationSearchAction
