package app.organization.id

/** What a workplace is looked up by: an organization id ([OrganizationId]) or a location id ([StringCheckKey]). */
interface CheckKey
