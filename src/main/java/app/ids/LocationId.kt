package app.ids

import app.organization.id.StringCheckKey

/** A location id, as the workplace lookup takes it (OrganizationLookup.lookupOrganization). */
class LocationId(value: String) : StringCheckKey(value)
