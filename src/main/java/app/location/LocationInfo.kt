package app.location

/**
 * Where a workplace requires its sign-up passcode (the server's PASSCODE_REQD setting): at the
 * location, at the organization, or not at all (OrganizationLookup.isAvailable reads the ordinals).
 */
enum class LocationInfo {
    LOCATION,
    ORGANIZATION,
    OFF,
}
