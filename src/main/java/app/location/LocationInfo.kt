package app.location

/**
 * Where a workplace requires its sign-up passcode (the server's PASSCODE_REQD setting): not at
 * all, at the location, or at the organization.
 */
enum class LocationInfo {
    OFF,
    LOCATION,
    ORGANIZATION,
}
